/*
 * Holds four strings that describe an exception: a remark, an orgiImg value, and the exception
 * type given as both a description and an id.
 */
package com.alipay.xxbear.net.entity;

public class GetVoucherEntity {

	private String exceptionRemark;

	private String orgiImg;

	private String exceptionTypeDesc;

	private String exceptionTypeId;

	public String getExceptionRemark() {
		return exceptionRemark;
	}

	public void setExceptionRemark(String exceptionRemark) {
		this.exceptionRemark = exceptionRemark;
	}

	public String getOrgiImg() {
		return orgiImg;
	}

	public void setOrgiImg(String orgiImg) {
		this.orgiImg = orgiImg;
	}

	public String getExceptionTypeDesc() {
		return exceptionTypeDesc;
	}

	public void setExceptionTypeDesc(String exceptionTypeDesc) {
		this.exceptionTypeDesc = exceptionTypeDesc;
	}

	public String getExceptionTypeId() {
		return exceptionTypeId;
	}
	
}
