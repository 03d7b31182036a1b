/*
 * Holds one settlement record for a master: the batch, payment status, remark, creation time, and
 * the settled and paid amounts.
 */
package com.alipay.xxbear.net.entity;

public class SettleAccountsEntity {
	/**
	 * The int key, while masterId is held as text.
	 */
	private int id;// 自增ID
	private String masterId; // 大师id
	private String batch; // 结账批次
	private String remark; // 备注
	private String status; // 打款状态
	private String createTime; // 创建时间
	/**
	 * 实际付款金额
	 */
	private String actualPayment;
	/**
	 * 结算金额
	 */
	private String actualAmount;

	public String getActualPayment() {
		return actualPayment;
	}

	public String getActualAmount() {
		return actualAmount;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getId() {
		return id;
	}

	public String getMasterId() {
		return masterId;
	}

	public String getBatch() {
		return batch;
	}

	public String getRemark() {
		return remark;
	}

	public String getStatus() {
		return status;
	}

	public String getCreateTime() {
		return createTime;
	}
}
