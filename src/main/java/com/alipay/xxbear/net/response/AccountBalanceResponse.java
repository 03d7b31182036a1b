/*
 * Carries a balance response: a history-income string and a list of settlement entities, plus the
 * inherited status check.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.SettleAccountsEntity;

import java.util.ArrayList;
import java.util.List;

public class AccountBalanceResponse extends OpteratorResponseImpl{
	private String historyIncome;
	private List<SettleAccountsEntity> masterBillList;

	public String getHistoryIncome() {
		return historyIncome;
	}
	
	public List<SettleAccountsEntity> getMasterBillList() {
		// The list is created lazily, so callers never get null and later calls return the same
		// list.
		if(masterBillList == null) {
			masterBillList = new ArrayList<SettleAccountsEntity>();
		}
		return masterBillList;
	}
}
