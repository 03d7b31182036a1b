/*
 * Wraps one authentication info entity as response data; the getter returns null until it is set.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.AuthenInfo;

public class AuthenInfoResponse extends OpteratorResponseImpl {
	private AuthenInfo respData;

	public AuthenInfo getRespData() {
		return respData;
	}

	public void setRespData(AuthenInfo respData) {
		this.respData = respData;
	}

}
