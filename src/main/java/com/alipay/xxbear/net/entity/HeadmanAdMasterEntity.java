/*
 * Read-only data for one team member: it has getters only, so Gson fills the private fields
 * straight from the reply. Counts and amounts stay strings, exactly as sent.
 */
package com.alipay.xxbear.net.entity;

/**
 * A master in a headman's team. id identifies the team entry (used to remove it), masterId the
 * master himself (orders are handed to him).
 */
public class HeadmanAdMasterEntity {
	private String id;
	private String masterId;
	private String masterName;
	// 认证状态 1已认证
	private String status;
	private String bindedMobile;
	// 完成订单数量
	private String orderCounts;
	// 未结算金额
	private String unsettledCount;

	public String getId() {
		return id;
	}

	public String getMasterId() {
		return masterId;
	}

	public String getMasterName() {
		return masterName;
	}

	public String getStatus() {
		return status;
	}

	public String getBindedMobile() {
		return bindedMobile;
	}

	public String getOrderCounts() {
		return orderCounts;
	}

	public String getUnsettledCount() {
		return unsettledCount;
	}

	/**
	 * Equal when the ids are equal; the other fields are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof HeadmanAdMasterEntity)) {
			return false;
		}
		String otherId = ((HeadmanAdMasterEntity) o).id;
		// Two entries for the same master under different ids are not equal.
		return id != null ? id.equals(otherId) : otherId == null;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: a null id hashes to 0.
		return id != null ? id.hashCode() : 0;
	}
}
