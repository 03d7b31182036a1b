/*
 * Wraps one master comment info entity under the field masterInfo rather than respData; it is null
 * until set.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.MasterCommentInfoEntity;

public class MasterCommentInfoResponse extends OpteratorResponseImpl {
	private MasterCommentInfoEntity masterInfo;

	public MasterCommentInfoEntity getMasterInfo() {
		return masterInfo;
	}

	public void setMasterInfo(MasterCommentInfoEntity masterInfo) {
		this.masterInfo = masterInfo;
	}

}
