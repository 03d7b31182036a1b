/*
 * Wraps one voucher image entity as response data; the getter returns null until it is set.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.VoucherImageEntity;

/**
 * 上传抵扣券 返回结果
 */
public class UploadVoucherImageResponse extends OpteratorResponseImpl {
	private VoucherImageEntity respData;

	public VoucherImageEntity getRespData() {
		return respData;
	}

	public void setRespData(VoucherImageEntity respData) {
		this.respData = respData;
	}

}
