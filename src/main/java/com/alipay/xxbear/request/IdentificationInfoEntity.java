/*
 * Builds an identity-verification request from two parts: the master's ID, real name and ID card
 * number, and a map of four image strings. The constructor fills the first part and creates an
 * empty image holder. setImageInfo then writes the front, frontNail, back and backNail values into
 * it. Those are the same four fields an UploadIdCardImageResponse.IdCardImageInfo returns.
 */
package com.alipay.xxbear.request;

public class IdentificationInfoEntity {
	private MasterAuthenInfo masterAuthenInfo;
	private AuthenImgMap authenImgMap;

	/**
	 * The id argument becomes masterId; the parameter order (id, realName, idCardNo) differs from
	 * the order the setters are called in.
	 */
	public IdentificationInfoEntity(String id, String realName, String idCardNo) {
		masterAuthenInfo = new MasterAuthenInfo();
		masterAuthenInfo.setIdCardNo(idCardNo);
		masterAuthenInfo.setMasterId(id);
		masterAuthenInfo.setRealName(realName);
		// Created empty here so setImageInfo can write into it without a null check. If
		// setAuthenImgMap(null) is called later, setImageInfo throws NullPointerException.
		authenImgMap = new AuthenImgMap();
	}

	/**
	 * Overwrites all four image fields at once, so passing null for one clears it.
	 */
	public void setImageInfo(String front, String frontNail, String back, String backNail) {
		authenImgMap.setFront(front);
		authenImgMap.setFrontNail(frontNail);
		authenImgMap.setBack(back);
		authenImgMap.setBackNail(backNail);
	}

	public MasterAuthenInfo getMasterAuthenInfo() {
		return masterAuthenInfo;
	}

	public void setMasterAuthenInfo(MasterAuthenInfo masterAuthenInfo) {
		this.masterAuthenInfo = masterAuthenInfo;
	}

	public AuthenImgMap getAuthenImgMap() {
		return authenImgMap;
	}

	public void setAuthenImgMap(AuthenImgMap authenImgMap) {
		this.authenImgMap = authenImgMap;
	}

	/**
	 * Holds the four image strings, all null until setImageInfo or the setters fill them.
	 */
	public static class AuthenImgMap {
		private String front;
		private String frontNail;
		private String backNail;
		private String back;

		public String getFront() {
			return front;
		}

		public void setFront(String front) {
			this.front = front;
		}

		public String getFrontNail() {
			return frontNail;
		}

		public void setFrontNail(String frontNail) {
			this.frontNail = frontNail;
		}

		public String getBackNail() {
			return backNail;
		}

		public void setBackNail(String backNail) {
			this.backNail = backNail;
		}

		public String getBack() {
			return back;
		}

		public void setBack(String back) {
			this.back = back;
		}

	}

	/**
	 * Holds the master's ID, real name and ID card number, set together by the outer constructor.
	 */
	public static class MasterAuthenInfo {
		private String masterId;
		private String realName;
		private String idCardNo;

		public String getMasterId() {
			return masterId;
		}

		public void setMasterId(String masterId) {
			this.masterId = masterId;
		}

		public String getRealName() {
			return realName;
		}

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public String getIdCardNo() {
			return idCardNo;
		}

		public void setIdCardNo(String idCardNo) {
			this.idCardNo = idCardNo;
		}
	}

}
