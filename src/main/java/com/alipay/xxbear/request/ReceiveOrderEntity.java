/*
 * Carries the data for a master to receive an order: master ID, order number, order class and
 * appointment time, all as strings. The only constructor takes all four, so there is no
 * no-argument form, and setters can change each field afterwards.
 */
package com.alipay.xxbear.request;

public class ReceiveOrderEntity {
	/**
	 * Filled from the constructor's userId argument.
	 */
	private String masterId;
	private String orderNumber;
	private String orderClass;
	private String appointmentTime;

	/**
	 * Arguments are stored as given, with no null or format checks; userId becomes masterId.
	 */
	public ReceiveOrderEntity(String userId, String orderNumber, String orderClass,
			String appointmentTime) {
		this.orderNumber = orderNumber;
		this.masterId = userId;
		this.orderClass = orderClass;
		this.appointmentTime = appointmentTime;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getOrderClass() {
		return orderClass;
	}

	public void setOrderClass(String orderClass) {
		this.orderClass = orderClass;
	}

	public String getAppointmentTime() {
		return appointmentTime;
	}

	public void setAppointmentTime(String appointmentTime) {
		this.appointmentTime = appointmentTime;
	}

	public String getMasterId() {
		return masterId;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

}
