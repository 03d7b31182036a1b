/*
 * Wraps a single article info entity as response data; it stays null until the setter supplies
 * one.
 */
package com.alipay.xxbear.net.response;

import com.alipay.xxbear.net.entity.ArticleInfoEntity;

public class ArticleInfoResponse extends OpteratorResponseImpl {
	private ArticleInfoEntity respData;

	public ArticleInfoEntity getRespData() {
		return respData;
	}

	public void setRespData(ArticleInfoEntity respData) {
		this.respData = respData;
	}

}
