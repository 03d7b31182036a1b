/*
 * Groups an order's process steps and its vouchers around the order number and the current step's
 * id, keeping each as a list of inner-class objects. Every id here is held as text, including
 * currentProcessId and each step's processId, so comparing one with OrderEntity's int processId
 * needs a conversion.
 */
package com.alipay.xxbear.net.entity;

import java.util.List;

public class OrderProcessEntity{

	private String orderNumber;
	private String orderType;
	private String currentProcessId;
	/**
	 * Stays null until set; the getter returns this same list reference, so changes made through
	 * it change this object.
	 */
	private List<OrderProcessStatus> orderProcessList;
	
	private List<VoucherListInfo> voucherList;
	
	public String getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public String getCurrentProcessId() {
		return currentProcessId;
	}
	public void setCurrentProcessId(String currentProcessId) {
		this.currentProcessId = currentProcessId;
	}
	public List<OrderProcessStatus> getOrderProcessList() {
		return orderProcessList;
	}
	public void setOrderProcessList(List<OrderProcessStatus> orderProcessList) {
		this.orderProcessList = orderProcessList;
	}
	
	
	public List<VoucherListInfo> getVoucherList() {
		return voucherList;
	}
	public void setVoucherList(List<VoucherListInfo> voucherList) {
		this.voucherList = voucherList;
	}




	/**
	 * As a non-static inner class, each instance is tied to an enclosing OrderProcessEntity and
	 * can only be created through one, for example outer.new OrderProcessStatus().
	 */
	public class OrderProcessStatus{
		
		private String processName;
		/**
		 * Kept as text, so callers decide how to read it as yes or no.
		 */
		private String needUpload;
		private String processParameter;
		private String processId;
		public String getProcessName() {
			return processName;
		}
		public void setProcessName(String processName) {
			this.processName = processName;
		}
		public String getNeedUpload() {
			return needUpload;
		}
		public void setNeedUpload(String needUpload) {
			this.needUpload = needUpload;
		}
		public String getProcessParameter() {
			return processParameter;
		}
		public void setProcessParameter(String processParameter) {
			this.processParameter = processParameter;
		}
		public String getProcessId() {
			return processId;
		}
		public void setProcessId(String processId) {
			this.processId = processId;
		}
		
	}
	
	/**
	 * Also a non-static inner class. Its processId is the only field it shares with
	 * OrderProcessStatus, so a caller can pair vouchers with steps by that field.
	 */
	public class VoucherListInfo{
		private String exceptionRemark;
		private String processId;
		private String smallImage;
		private String largeImage;
		
		public String getExceptionRemark() {
			return exceptionRemark;
		}
		public void setExceptionRemark(String exceptionRemark) {
			this.exceptionRemark = exceptionRemark;
		}
		public String getProcessId() {
			return processId;
		}
		public void setProcessId(String processId) {
			this.processId = processId;
		}
		public String getSmallImage() {
			return smallImage;
		}
		public void setSmallImage(String smallImage) {
			this.smallImage = smallImage;
		}
		public String getLargeImage() {
			return largeImage;
		}
		public void setLargeImage(String largeImage) {
			this.largeImage = largeImage;
		} 
		 
	}
}
