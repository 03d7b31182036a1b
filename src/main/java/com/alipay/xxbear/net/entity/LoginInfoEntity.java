/*
 * Carries the logged-in master's profile. It includes account names, the bound mobile, the avatar
 * URL, balance and counters, authentication status, the merchant flag, the service city, bank
 * details, and district, category and type lists. All values are stored as the strings or string
 * lists received. The only logic converts the status code to and from AuthenStatus, and it works
 * the same way as in AuthenInfo.
 */
package com.alipay.xxbear.net.entity;

import java.util.List;

public class LoginInfoEntity {
	private String masterId;
	private String userName;
	private String masterName;
	private String bindedMobile;
	private String userImgUrl;
	// 账户余额
	private String accountBalance;
	// 未结算金额
	private String unsettledCount;
	// 投诉总数
	private String commentsCounts;
	// 完成订单数量
	private String orderCounts;
	// 认证状态 0认证中 1已认证 2信息无效 3未通过 4未认证
	private String status;
	// 是否是准入商户0是商户 1不是商户
	private String whetherHeader;

	// 服务城市id
	private String serviceCity;

	// 银行卡号
	private String bankCardNumber;

	// 开户银行
	private String depositBank;

	// 开户行所在省市
	private String bankOpenName;

	// 行政区位置
	private List<String> districtList;

	/**
	 * Kept as strings like districtList and typeList, and stays null until setCateList is called.
	 */
	private List<String> cateList;
	// 类别
	private List<String> typeList;

	/**
	 * Writes the enum's code into status; for example, AuthenStatus.unpassed stores "3". setStatus
	 * and this method share one field, so whichever runs last wins.
	 */
	public void setAuthenStatus(AuthenStatus status) {
		this.status = status.getString();
	}

	/**
	 * Checks the codes in the order 1, 4, 3, 0, and "2", null or any other value falls through to
	 * invalid, so the result is never null. equals is called on the enum's code, so an unset
	 * status does not throw.
	 */
	public AuthenStatus getAuthenStatus() {
		if (AuthenStatus.authen.getString().equals(getStatus())) {
			return AuthenStatus.authen;
		} else if (AuthenStatus.unauthen.getString().equals(getStatus())) {
			return AuthenStatus.unauthen;
		} else if (AuthenStatus.unpassed.getString().equals(getStatus())) {
			return AuthenStatus.unpassed;
		} else if (AuthenStatus.authening.getString().equals(getStatus())) {
			return AuthenStatus.authening;
		} else {
			return AuthenStatus.invalid;
		}
	}

	public String getMasterId() {
		return masterId;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMasterName() {
		return masterName;
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	public String getBindedMobile() {
		return bindedMobile;
	}

	public void setBindedMobile(String bindedMobile) {
		this.bindedMobile = bindedMobile;
	}

	public String getUserImgUrl() {
		return userImgUrl;
	}

	public void setUserImgUrl(String userImgUrl) {
		this.userImgUrl = userImgUrl;
	}

	public String getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

	public String getUnsettledCount() {
		return unsettledCount;
	}

	public void setUnsettledCount(String unsettledCount) {
		this.unsettledCount = unsettledCount;
	}

	public String getCommentsCounts() {
		return commentsCounts;
	}

	public void setCommentsCounts(String commentsCounts) {
		this.commentsCounts = commentsCounts;
	}

	public String getOrderCounts() {
		return orderCounts;
	}

	public void setOrderCounts(String orderCounts) {
		this.orderCounts = orderCounts;
	}

	/**
	 * Returns the raw code that getAuthenStatus interprets, using the "0" to "4" codes defined by
	 * AuthenStatus.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the raw flag string as stored, where "0" marks a merchant, so compare it with "0"
	 * rather than treating it as a boolean.
	 */
	public String getWhetherHeader() {
		return whetherHeader;
	}

	public void setWhetherHeader(String whetherHeader) {
		this.whetherHeader = whetherHeader;
	}

	public String getServiceCity() {
		return serviceCity;
	}

	public void setServiceCity(String serviceCity) {
		this.serviceCity = serviceCity;
	}

	public String getBankCardNumber() {
		return bankCardNumber;
	}

	public String getDepositBank() {
		return depositBank;
	}

	public String getBankOpenName() {
		return bankOpenName;
	}


	public void setBankCardNumber(String bankCardNumber) {
		this.bankCardNumber = bankCardNumber;
	}

	public void setDepositBank(String depositBank) {
		this.depositBank = depositBank;
	}

	public void setBankOpenName(String bankOpenName) {
		this.bankOpenName = bankOpenName;
	}

	public void setDistrictList(List<String> districtList) {
		this.districtList = districtList;
	}

	public void setCateList(List<String> cateList) {
		this.cateList = cateList;
	}

	public void setTypeList(List<String> typeList) {
		this.typeList = typeList;
	}

	public List<String> getDistrictList() {
		return districtList;
	}

	public List<String> getCateList() {
		return cateList;
	}

	public List<String> getTypeList() {
		return typeList;
	}
}
