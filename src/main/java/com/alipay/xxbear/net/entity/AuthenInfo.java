/*
 * Holds a master's authentication details as strings: the real name, the identity card number,
 * card image and thumbnail references, times and a status code. The status is stored as a raw code
 * string. setAuthenStatus and getAuthenStatus read and write it as an AuthenStatus value by
 * converting through AuthenStatus.getString.
 */
package com.alipay.xxbear.net.entity;

/**
 * 我是大替补-获取认证信息
 */
public class AuthenInfo {
	private String masterId;
	private String realName;
	private String idCardImg;
	private String idCardBackImg;
	private String idCardNo;
	private String authTime;
	private String postTime;
	private String masterName;
	private String idCardThumbnail;
	private String idCardBackThumbnail;
	private String idCardHighImgMobile;
	private String idCardBackHighImgMobile;
	private String idCardThumbnailMobile;
	private String idCardBackThumbnailMobile;
	//认证状态，0 认证中 1 已认证 2 信息无效 3 未通过 4 未认证
	private String authStatus;
	
	/**
	 * Stores the enum's code, so setAuthenStatus(AuthenStatus.authen) leaves authStatus as "1"; a
	 * null status throws NullPointerException.
	 */
	public void setAuthenStatus(AuthenStatus status) {
		this.authStatus=status.getString();
	}
	
	/**
	 * Checks the codes in the order 1, 4, 3, 0 and then falls back to invalid, so "2", null and
	 * any unknown code such as "5" all come back as invalid. equals is called on the constant's
	 * code rather than on authStatus, so a null authStatus does not throw.
	 */
	public AuthenStatus getAuthenStatus() {
		if (AuthenStatus.authen.getString().equals(getAuthStatus())) {
			return AuthenStatus.authen;
		} else if (AuthenStatus.unauthen.getString().equals(getAuthStatus())) {
			return AuthenStatus.unauthen;
		} else if (AuthenStatus.unpassed.getString().equals(getAuthStatus())) {
			return AuthenStatus.unpassed;
		} else if (AuthenStatus.authening.getString().equals(getAuthStatus())) {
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
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getIdCardImg() {
		return idCardImg;
	}
	public void setIdCardImg(String idCardImg) {
		this.idCardImg = idCardImg;
	}
	public String getIdCardBackImg() {
		return idCardBackImg;
	}
	public void setIdCardBackImg(String idCardBackImg) {
		this.idCardBackImg = idCardBackImg;
	}
	public String getIdCardNo() {
		return idCardNo;
	}
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
	
	public String getAuthTime() {
		return authTime;
	}
	public void setAuthTime(String authTime) {
		this.authTime = authTime;
	}
	public String getPostTime() {
		return postTime;
	}
	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}
	public String getMasterName() {
		return masterName;
	}
	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}
	public String getAuthStatus() {
		return authStatus;
	}
	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}
}
