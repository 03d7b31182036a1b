/*
 * Carries bill order data: two string amounts and a list of order entities. No setters exist, so
 * the fields are filled only by reflection or, for the list, through the getter.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.OrderEntity;

import java.util.ArrayList;
import java.util.List;

public class BillOrdersResponse extends OpteratorResponseImpl {
	private String actualPayment;
	private String actualAmount;
	private List<OrderEntity> orderList;

	public List<OrderEntity> getOrderList() {
		// Creates and keeps an empty list when none is present, so callers never see null.
		if (orderList == null) {
			orderList = new ArrayList<OrderEntity>();
		}
		return orderList;
	}

	public String getActualPayment() {
		return actualPayment;
	}

	public String getActualAmount() {
		return actualAmount;
	}

}
