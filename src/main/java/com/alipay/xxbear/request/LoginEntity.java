/*
 * Request body that Gson serializes from its private fields. appVersion stays null, and so absent
 * from the JSON, until it is set.
 */
package com.alipay.xxbear.request;

/**
 * Login body. pwd is the lower-case hex MD5 of the typed password.
 */
public class LoginEntity {
	private String userName;
	private String pwd;
	private String appVersion;

	public LoginEntity(String userName, String pwd) {
		this.userName = userName;
		this.pwd = pwd;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

}
