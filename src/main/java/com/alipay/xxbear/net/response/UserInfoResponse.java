/*
 * Carries a login-style response: an access token string and a login info entity, both null until
 * set.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.LoginInfoEntity;

public class UserInfoResponse extends OpteratorResponseImpl {
	/**
	 * Stored as given; nothing here checks whether it is empty.
	 */
	private String accessToken;
	private LoginInfoEntity loginMaster;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public LoginInfoEntity getLoginMaster() {
		return loginMaster;
	}

	public void setLoginMaster(LoginInfoEntity loginMaster) {
		this.loginMaster = loginMaster;
	}

	
}
