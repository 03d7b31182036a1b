/*
 * Wraps a list of master entities under masterList. The getter turns a missing list into an empty
 * one, and the setter can replace it.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.HeadmanAdMasterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询大牛列表接口
 */
public class MasterListResponse extends OpteratorResponseImpl {
	private List<HeadmanAdMasterEntity> masterList;

	public List<HeadmanAdMasterEntity> getMasterList() {
		// The lazily created list is stored, so additions made through the returned list persist.
		if (masterList == null) {
			masterList = new ArrayList<HeadmanAdMasterEntity>();
		}
		return masterList;
	}

	public void setMasterList(List<HeadmanAdMasterEntity> masterList) {
		this.masterList = masterList;
	}

}
