/*
 * Wraps one order process entity as response data; the getter returns null until it is set.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.OrderProcessEntity;

public class OrderProcessResponse extends OpteratorResponseImpl {
	private OrderProcessEntity respData;

	public OrderProcessEntity getRespData() {
		return respData;
	}

	public void setRespData(OrderProcessEntity respData) {
		this.respData = respData;
	}

	
}
