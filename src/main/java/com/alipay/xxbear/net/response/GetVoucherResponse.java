/*
 * Wraps a list of voucher entities as response data. The getter never returns null, and the
 * inherited status decides whether the data is usable.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.GetVoucherEntity;

import java.util.ArrayList;
import java.util.List;

public class GetVoucherResponse extends OpteratorResponseImpl {

	/**
	 * 获取抵用券
	 */
	private List<GetVoucherEntity> respData = null;

	public List<GetVoucherEntity> getRespData() {
		// An empty list replaces null here, including after setRespData(null).
		if (respData == null) {
			respData = new ArrayList<GetVoucherEntity>();
		}
		return respData;
	}

	public void setRespData(List<GetVoucherEntity> respData) {
		this.respData = respData;
	}
}
