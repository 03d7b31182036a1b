/*
 * Carries a parent id, a phone and a name, all fixed by the single constructor.
 */
package com.alipay.xxbear.net.entity;

public class AddMasterEntity {

	private String parentId;

	private String masPhone;
	private String masName;

	/**
	 * The id argument is stored as parentId.
	 */
	public AddMasterEntity(String id, String masPhone, String masName) {
		this.parentId=id;
		this.masPhone=masPhone;
		this.masName=masName;
	}
	
}
