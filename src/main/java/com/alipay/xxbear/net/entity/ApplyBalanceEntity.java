/*
 * Wraps a list of order references, each an int id paired with an int order class id; the list is
 * given at construction and can be replaced by the setter.
 */
package com.alipay.xxbear.net.entity;

import java.util.List;

public class ApplyBalanceEntity {

	private List<OrderListEntity> orderList;

	/**
	 * The caller's list reference is kept as is, so later changes to that list show up here.
	 */
	public ApplyBalanceEntity(List<OrderListEntity> list) {
		this.orderList = list;
	}

	public void setOrderList(List<OrderListEntity> orderList) {
		this.orderList = orderList;
	}

	public List<OrderListEntity> getOrderList() {
		return orderList;
	}

	public static class OrderListEntity {

		private int id;
		private int orderClassId;

		public void setId(int id) {
			this.id = id;
		}

		public void setOrderClassId(int orderClassId) {
			this.orderClassId = orderClassId;
		}

		public int getId() {
			return id;
		}

		public int getOrderClassId() {
			return orderClassId;
		}
	}
}
