/*
 * Wraps a list of bank info entities; there is no setter, so the list is filled only by reflection
 * or through the returned list.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.BankInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class BankInfoResponse extends OpteratorResponseImpl{
	private List<BankInfoEntity> respData;

	public List<BankInfoEntity> getRespData() {
		// Never returns null; an empty list is created and kept on first access.
		if(respData == null) {
			respData = new ArrayList<BankInfoEntity>();
		}
		return respData;
	}
}
