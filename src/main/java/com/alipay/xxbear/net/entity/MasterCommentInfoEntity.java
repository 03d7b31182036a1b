/*
 * Holds one comment record as strings: the ids of the comment, customer and master, the master's
 * name, and the level, target, text, time and customer response. Field names keep their
 * underscores, and each getter and setter mirrors its field name (for example, getCom_level for
 * com_level), so code that matches fields by name must use these exact spellings.
 */
package com.alipay.xxbear.net.entity;

public class MasterCommentInfoEntity {
	//评价id
	private String id;
	//客户id
	private String cus_id;
	//大替补id
	private String mas_id;
	//大替补name
	private String mas_user_name;
	//评价等级
	private String com_level;
	//评价对象
	private String com_object;
	//申诉理由
	private String comments;
	//评价时间
	private String com_time;
	//客户响应
	private String response;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCus_id() {
		return cus_id;
	}
	public void setCus_id(String cus_id) {
		this.cus_id = cus_id;
	}
	public String getMas_id() {
		return mas_id;
	}
	public void setMas_id(String mas_id) {
		this.mas_id = mas_id;
	}
	public String getMas_user_name() {
		return mas_user_name;
	}
	public void setMas_user_name(String mas_user_name) {
		this.mas_user_name = mas_user_name;
	}
	/**
	 * The level is kept as text with no range check, so parse it before comparing levels
	 * numerically.
	 */
	public String getCom_level() {
		return com_level;
	}
	public void setCom_level(String com_level) {
		this.com_level = com_level;
	}
	public String getCom_object() {
		return com_object;
	}
	public void setCom_object(String com_object) {
		this.com_object = com_object;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getCom_time() {
		return com_time;
	}
	public void setCom_time(String com_time) {
		this.com_time = com_time;
	}
	public String getResponse() {
		return response;
	}
	public void setResponse(String response) {
		this.response = response;
	}
	
	
}
