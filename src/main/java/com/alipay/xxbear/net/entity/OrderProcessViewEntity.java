/*
 * Pairs an order number with a list of per-step records, each holding an int process id, a status
 * text, a voucher type and the voucher's creation time.
 */
package com.alipay.xxbear.net.entity;

import java.util.List;

public class OrderProcessViewEntity {

	private String orderNumber;
	private List<OrderProcessInfoEntity> orderProcessInfo;
	/**
	 * Being static, it can be built without an enclosing OrderProcessViewEntity, unlike the inner
	 * classes of OrderProcessEntity.
	 */
	public static class OrderProcessInfoEntity {
		/**
		 * An int here, while OrderProcessEntity holds process ids as text.
		 */
		private int processId;
		private String processStatus;
		private int voucherType;
		/**
		 * 生成凭证时间
		 */
		private String createDate;

		public void setProcessId(int processId) {
			this.processId = processId;
		}

		public void setProcessStatus(String processStatus) {
			this.processStatus = processStatus;
		}

		public void setVoucherType(int voucherType) {
			this.voucherType = voucherType;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}

		public int getProcessId() {
			return processId;
		}

		public String getProcessStatus() {
			return processStatus;
		}

		public int getVoucherType() {
			return voucherType;
		}

		public String getCreateDate() {
			return createDate;
		}
	}
	
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrderProcessInfo(List<OrderProcessInfoEntity> orderProcessInfo) {
		this.orderProcessInfo = orderProcessInfo;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public List<OrderProcessInfoEntity> getOrderProcessInfo() {
		// Returns the stored list itself, or null if none was set.
		return orderProcessInfo;
	}
	
}
