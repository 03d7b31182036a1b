/*
 * Plain holder for a reply's status block. Gson fills it from a reply; for failures
 * JsonObjectListener builds one, setting only statusDesc and leaving statusCode null.
 */
package com.alipay.xxbear.net.entity;

/**
 * The status block of every reply. statusCode "200" means success; statusDesc is the text shown
 * to the user otherwise.
 */
public class RespStatusEntity {
	private String statusCode;
	private String statusDesc;

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}
}
