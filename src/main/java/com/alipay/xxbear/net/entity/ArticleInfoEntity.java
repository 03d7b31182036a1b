/*
 * Holds one field, filled by Gson from a reply, with plain accessors.
 */
package com.alipay.xxbear.net.entity;

/**
 * A help article; articleDesc is its HTML.
 */
public class ArticleInfoEntity {
	private String articleDesc;

	public String getArticleDesc() {
		return articleDesc;
	}

	public void setArticleDesc(String articleDesc) {
		this.articleDesc = articleDesc;
	}
}
