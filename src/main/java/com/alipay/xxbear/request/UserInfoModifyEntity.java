/*
 * Holds the fields of a profile-change request for a master: ID, phone, district, service type and
 * image ID, all as strings with plain getters and setters. No constructor is declared, so each new
 * instance starts with every field null and callers fill only what they set.
 */
package com.alipay.xxbear.request;

public class UserInfoModifyEntity {
	// 大牛ID
	private String masUserId;
	// 大牛手机号码
	private String masPhone;
	// 大牛地址
	private String masDistrict;
	// 大牛服务类型
	private String masServiceType;
	// 大牛图像ID
	private String masUserImgId;

	public String getMasUserId() {
		return masUserId;
	}

	public void setMasUserId(String masUserId) {
		this.masUserId = masUserId;
	}

	public String getMasPhone() {
		return masPhone;
	}

	public void setMasPhone(String masPhone) {
		this.masPhone = masPhone;
	}

	public String getMasDistrict() {
		return masDistrict;
	}

	public void setMasDistrict(String masDistrict) {
		this.masDistrict = masDistrict;
	}

	public String getMasServiceType() {
		return masServiceType;
	}

	public void setMasServiceType(String masServiceType) {
		this.masServiceType = masServiceType;
	}

	public String getMasUserImgId() {
		return masUserImgId;
	}

	public void setMasUserImgId(String masUserImgId) {
		this.masUserImgId = masUserImgId;
	}

}
