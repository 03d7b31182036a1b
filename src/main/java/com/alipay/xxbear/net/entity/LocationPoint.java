/*
 * Holds a customer position as longitude and latitude strings, kept as text with no parsing or
 * range check.
 */
package com.alipay.xxbear.net.entity;

/**
 * 定位点
 */
public class LocationPoint {

	private String cusLongitude;
	private String cusLatitude;
	public String getCusLongitude() {
		return cusLongitude;
	}
	public void setCusLongitude(String cusLongitude) {
		this.cusLongitude = cusLongitude;
	}
	public String getCusLatitude() {
		return cusLatitude;
	}
	public void setCusLatitude(String cusLatitude) {
		this.cusLatitude = cusLatitude;
	}
	
	
}
