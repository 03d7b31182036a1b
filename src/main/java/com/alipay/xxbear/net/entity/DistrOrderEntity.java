/*
 * Pairs a list of sub-orders, each holding an id and an order class id as strings, with the
 * logged-in master's id. The constructor sets both together, and setters can replace either one.
 */
package com.alipay.xxbear.net.entity;

import java.util.List;

public class DistrOrderEntity {
	private List<SubOrderInfo> orderList;
	//登陆大替补id
	private String masterId;


	/**
	 * Stores the given list reference directly, so later edits the caller makes to that list carry
	 * through.
	 */
	public DistrOrderEntity(List<SubOrderInfo> orderList, String masterId) {
		this.orderList = orderList;
		this.masterId = masterId;
	}

	public List<SubOrderInfo> getOrderList() {
		return orderList;
	}

	public void setOrderList(List<SubOrderInfo> orderList) {
		this.orderList = orderList;
	}

	public String getMasterId() {
		return masterId;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public static class SubOrderInfo {
		//订单id
		private String id;
		//大排单类型
		private String orderClassId;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getOrderClassId() {
			return orderClassId;
		}

		public void setOrderClassId(String orderClassId) {
			this.orderClassId = orderClassId;
		}

	}
}
