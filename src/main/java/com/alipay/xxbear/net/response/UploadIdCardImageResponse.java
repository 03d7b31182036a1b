/*
 * Returns image information for an uploaded ID card as a nested holder of four strings. The same
 * four values, front, frontNail, back and backNail, are what IdentificationInfoEntity.setImageInfo
 * takes, so a caller can pass this result into that request.
 */
package com.alipay.xxbear.net.response;

/**
 * 上传图片信息，返回结果
 */
public class UploadIdCardImageResponse extends OpteratorResponseImpl {
	private IdCardImageInfo respData;

	public IdCardImageInfo getRespData() {
		return respData;
	}

	public void setRespData(IdCardImageInfo respData) {
		this.respData = respData;
	}

	/**
	 * Plain holder whose four fields are independent; any of them may be null if absent from the
	 * response.
	 */
	public static class IdCardImageInfo {
		private String back;
		private String backNail;
		private String front;
		private String frontNail;

		public String getBack() {
			return back;
		}

		public void setBack(String back) {
			this.back = back;
		}

		public String getBackNail() {
			return backNail;
		}

		public void setBackNail(String backNail) {
			this.backNail = backNail;
		}

		public String getFrontNail() {
			return frontNail;
		}

		public void setFrontNail(String frontNail) {
			this.frontNail = frontNail;
		}

		public String getFront() {
			return front;
		}

		public void setFront(String front) {
			this.front = front;
		}
	}

}
