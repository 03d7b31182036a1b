/*
 * Request body with no getters; Gson serializes its private fields exactly as passed to the
 * constructor.
 */
package com.alipay.xxbear.request;

/**
 * Password change body. pwd is the MD5 of the new password; the app sends oldPwd as "".
 */
public class PwdModifyEntity {
	private String userName;
	private String pwd;
	private String oldPwd;

	public PwdModifyEntity(String userName, String pwd, String oldPwd) {
		this.userName = userName;
		this.pwd = pwd;
		this.oldPwd = oldPwd;
	}

}
