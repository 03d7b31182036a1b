/*
 * Builds the body of an account-binding request for a master. Both constructors copy the same
 * master ID into the outer id and into the nested BindInfo's masterId. One constructor fills the
 * bank-card fields and the other fills only the alipay number, leaving the other kind null. The
 * setters can later replace id or the whole BindInfo, after which id and account.masterId may no
 * longer match.
 */
package com.alipay.xxbear.request;

public class AcountBindInfoEntity {
	private String id;
	private BindInfo account;

	/**
	 * Bank-card form: id and account.masterId both get masterId, while alipayNumber and cardStatus
	 * stay null.
	 */
	public AcountBindInfoEntity(String masterId, String bankCardNumber, String bindedMobile,
			String bankCardBelongs) {
		id = masterId;
		account = new BindInfo();
		account.setMasterId(masterId);
		account.setBankcardNumber(bankCardNumber);
		account.setBindedMobile(bindedMobile);
		account.setBankcardBelongs(bankCardBelongs);
	}

	/**
	 * Alipay form: the bank card number, bound mobile, card belongs and cardStatus fields stay
	 * null.
	 */
	public AcountBindInfoEntity(String masterId, String alipayNumber) {
		id = masterId;
		account = new BindInfo();
		account.setMasterId(masterId);
		account.setAlipayNumber(alipayNumber);
	}

	public BindInfo getAccount() {
		return account;
	}

	public void setAccount(BindInfo account) {
		this.account = account;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Nested account details. Which fields are filled depends on the constructor used by the outer
	 * class.
	 */
	public static class BindInfo {
		private String masterId;
		private String bankcardNumber;
		private String bindedMobile;
		private String bankcardBelongs;
		private String alipayNumber;
		/**
		 * Neither outer constructor sets this; it changes only through its setter.
		 */
		private String cardStatus;

		public String getMasterId() {
			return masterId;
		}

		public void setMasterId(String masterId) {
			this.masterId = masterId;
		}

		public String getBankcardNumber() {
			return bankcardNumber;
		}

		public void setBankcardNumber(String bankcardNumber) {
			this.bankcardNumber = bankcardNumber;
		}

		public String getBindedMobile() {
			return bindedMobile;
		}

		public void setBindedMobile(String bindedMobile) {
			this.bindedMobile = bindedMobile;
		}

		public String getBankcardBelongs() {
			return bankcardBelongs;
		}

		public void setBankcardBelongs(String bankcardBelongs) {
			this.bankcardBelongs = bankcardBelongs;
		}

		public String getAlipayNumber() {
			return alipayNumber;
		}

		public void setAlipayNumber(String alipayNumber) {
			this.alipayNumber = alipayNumber;
		}

		public String getCardStatus() {
			return cardStatus;
		}

		public void setCardStatus(String cardStatus) {
			this.cardStatus = cardStatus;
		}
	}

}
