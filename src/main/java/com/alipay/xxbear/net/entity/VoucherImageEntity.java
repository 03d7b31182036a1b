/*
 * Holds two image strings for one voucher.
 */
package com.alipay.xxbear.net.entity;

// 凭证图片
public class VoucherImageEntity {
	private String Ori;// 原图
	private String Hig;// 高清
	public String getHig() {
		return Hig;
	}
	public void setHig(String hig) {
		// The parameter is lower-case, so this assigns the field without needing this.
		Hig = hig;
	}
	public String getOri() {
		return Ori;
	}
	public void setOri(String ori) {
		Ori = ori;
	}
	
}
