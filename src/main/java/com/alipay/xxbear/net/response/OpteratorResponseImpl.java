/*
 * Base for every response class here, implementing IOpteratorResponse from a single status entity.
 * Subclasses add only their payload fields and rely on these two methods to judge success.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.component.IOpteratorResponse;
import com.alipay.xxbear.net.entity.RespStatusEntity;

public class OpteratorResponseImpl implements IOpteratorResponse{
	private RespStatusEntity respStatus;

	@Override
	public boolean getRespSuccess() {
		// Success only when the status code string equals "200"; a missing status or code yields
		// false, so "201" or null both fail.
		return (respStatus != null && respStatus.getStatusCode() != null) ? respStatus.getStatusCode().equals("200")
				: false;
	}

	@Override
	public String getRespDesc() {
		// Falls back to a fixed default message when the status or its description is missing.
		return (respStatus != null && respStatus.getStatusDesc() != null) ? respStatus.getStatusDesc()
				: "服务异常，请稍后";
	}

	public void setRespStatus(RespStatusEntity respStatus) {
		this.respStatus = respStatus;
	}

}
