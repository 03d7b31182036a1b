/*
 * Wraps a list of service types as response data, with the inherited status deciding success.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.ServiceType;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeResponse extends OpteratorResponseImpl {
	private List<ServiceType> respData;

	public List<ServiceType> getRespData() {
		// Substitutes and stores an empty list when none was set, so callers never get null.
		if(respData == null) {
			respData = new ArrayList<ServiceType>();
		}
		
		return respData;
	}

	public void setRespData(List<ServiceType> respData) {
		this.respData = respData;
	}

}
