/*
 * Order list reply. Gson leaves orderList null when the key is absent, and the getter turns that
 * into an empty list.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.OrderEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderListResponse extends OpteratorResponseImpl {
	private List<OrderEntity> orderList;

	/**
	 * Never null: an empty list is created on first access when none was set. An empty list marks
	 * the last page.
	 */
	public List<OrderEntity> getOrderList() {
		if (orderList == null) {
			// The new list is kept, so later calls return the same instance.
			orderList = new ArrayList<OrderEntity>();
		}
		return orderList;
	}

}
