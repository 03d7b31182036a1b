/*
 * Carries an order number, an order class and a process id, all as text. The only constructor sets
 * all three, and setters can change them afterwards.
 */
package com.alipay.xxbear.net.entity;

public class OrderProcessStatusEntity {

	private String orderNumber;
	private String orderClass;
	private String processId;
	
	/**
	 * Any argument may be null, because nothing is checked.
	 */
	public OrderProcessStatusEntity(String orderNumber,String orderClass,String processId){
		this.orderNumber = orderNumber;
		this.orderClass = orderClass;
		this.processId = processId;
	}
	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrderClass(String orderClass) {
		this.orderClass = orderClass;
	}
	
	
	public String getProcessId() {
		return processId;
	}


	public String getOrderNumber() {
		return orderNumber;
	}

	public String getOrderClass() {
		return orderClass;
	}
	
}
