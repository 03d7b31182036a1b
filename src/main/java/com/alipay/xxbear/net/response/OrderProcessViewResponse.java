/*
 * Wraps one order process view entity as response data, and the inherited status reports success
 * or failure.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.OrderProcessViewEntity;

/**
 * 查看订单详情接口
 */
public class OrderProcessViewResponse extends OpteratorResponseImpl {
	private OrderProcessViewEntity respData;

	public void setRespData(OrderProcessViewEntity respData) {
		this.respData = respData;
	}

	public OrderProcessViewEntity getRespData() {
		return respData;
	}

}
