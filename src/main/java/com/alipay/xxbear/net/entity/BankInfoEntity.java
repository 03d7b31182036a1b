/*
 * Pairs a bdCode with a bdName as two plain string properties with getters and setters.
 */
package com.alipay.xxbear.net.entity;

public class BankInfoEntity {

	private String bdCode;

	private String bdName;

	public void setBdCode(String bdCode) {
		this.bdCode = bdCode;
	}

	public void setBdName(String bdName) {
		this.bdName = bdName;
	}

	public String getBdCode() {
		return bdCode;
	}

	public String getBdName() {
		return bdName;
	}
	
}
