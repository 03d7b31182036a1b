/*
 * Wraps a list of ad info entities as response data; the getter returns null until the setter
 * supplies a list.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.AdInfoEntity;

import java.util.List;

public class AdInfoResponse extends OpteratorResponseImpl {
	private List<AdInfoEntity> respData;

	public List<AdInfoEntity> getRespData() {
		return respData;
	}

	public void setRespData(List<AdInfoEntity> respData) {
		this.respData = respData;
	}

}
