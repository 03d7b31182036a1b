/*
 * Wraps a list of area info entities as response data, with success and description taken from the
 * inherited status.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.AreaInfo;

import java.util.ArrayList;
import java.util.List;

public class AreaInfoResponse extends OpteratorResponseImpl {
	private List<AreaInfo> respData;

	public List<AreaInfo> getRespData() {
		// Lazily substitutes an empty list, so callers can iterate without a null check.
		if(respData == null) {
			respData = new ArrayList<AreaInfo>();
		}
		
		return respData;
	}

	public void setRespData(List<AreaInfo> respData) {
		this.respData = respData;
	}
}
