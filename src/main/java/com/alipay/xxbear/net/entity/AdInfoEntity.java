/*
 * Holds one ad space as plain get/set data: an id, a description and a list of ad items, where
 * each item has its own id, image, link and description. isHomeAd is the only derived value, and
 * it compares the space id with the literal "1".
 */
package com.alipay.xxbear.net.entity;

import java.util.List;

public class AdInfoEntity {
	private String adSpaceId;
	//广告空间描述
	private String adSpaceDesc;
	private List<AdItem> adList;
	
	public AdInfoEntity () {}

	public String getAdSpaceId() {
		return adSpaceId;
	}

	public void setAdSpaceId(String adSpaceId) {
		this.adSpaceId = adSpaceId;
	}

	public String getAdSpaceDesc() {
		return adSpaceDesc;
	}

	public void setAdSpaceDesc(String adSpaceDesc) {
		this.adSpaceDesc = adSpaceDesc;
	}

	public List<AdItem> getAdList() {
		return adList;
	}

	public void setAdList(List<AdItem> adList) {
		this.adList = adList;
	}
	
	/**
	 * This calls equals on the stored id, so adSpaceId must be set before the call; a null id
	 * throws NullPointerException rather than returning false.
	 */
	public boolean isHomeAd() {
		return adSpaceId.equals("1");
	}
	
	public static class AdItem {
		private String adId;
		//广告图片
		private String adImg;
		//广告链接.回调
		private String adLink;
		//广告描述
		private String adDesc;
		
		public String getAdId() {
			return adId;
		}
		public void setAdId(String adId) {
			this.adId = adId;
		}
		public String getAdImg() {
			return adImg;
		}
		public void setAdImg(String adImg) {
			this.adImg = adImg;
		}
		public String getAdLink() {
			return adLink;
		}
		public void setAdLink(String adLink) {
			this.adLink = adLink;
		}
		public String getAdDesc() {
			return adDesc;
		}
		public void setAdDesc(String adDesc) {
			this.adDesc = adDesc;
		}
		
	}
}
