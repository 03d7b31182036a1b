/*
 * Request body built by the constructor and optional setters; Gson writes the two lists as JSON
 * arrays of ids.
 */
package com.alipay.xxbear.request;

import java.util.List;

/**
 * Registration body, also sent with only userName (and checkCode) by the phone-number and
 * verify-code calls. Fields left unset are null and so left out of the JSON.
 */
public class RegisterEntity {
	private String userName;
	private String pwd;
	private String realName;
	private String checkCode;
	// 城市id
	private String city;
	// 区域id
	private List<String> districtList;
	// 服务类目id
	private String category;
	// 服务类型id
	private List<String> typeList;

	public RegisterEntity(String userName, String pwd, String realName) {
		this.userName = userName;
		this.pwd = pwd;
		this.realName = realName;
	}

	/**
	 * Sets the city id and its district ids in one call; a null list is left out of the JSON.
	 */
	public void setAearInfo(String city, List<String> districtList) {
		this.city = city;
		this.districtList = districtList;
	}

	/**
	 * The category id and its type ids are likewise set together.
	 */
	public void setTypeInfo(String category, List<String> typeList) {
		this.category = category;
		this.typeList = typeList;
	}

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}

}
