/*
 * Builds the request for binding a master. It holds a nested MasterEntity with identity, contact,
 * residence and payout account details, plus a check code and lists of cities, districts,
 * categories and types. The constructor sets only the master, and every list stays null until a
 * setter supplies it. The city list is the one exception: setCity can also create it and grow it
 * one entry at a time.
 */
package com.alipay.xxbear.net.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定大替补请求参数实体类
 */
public class BindMasterInfoEntity {
	private MasterEntity master;
	/**
	 * Typed as Object, so whatever value the caller passes is kept unchanged.
	 */
	private Object checkCode;

	private List<String> cityList;

	private List<String> districtList;

	private List<String > categoryList;

	private List<String> typeList;

	/**
	 * Leaves checkCode and all four lists null, so callers must set them afterwards.
	 */
	public BindMasterInfoEntity(MasterEntity masterEntity) {
		this.master=masterEntity;
	}


	public void setMaster(MasterEntity master) {
		this.master = master;
	}

	public void setCheckCode(Object checkCode) {
		this.checkCode = checkCode;
	}

	public void setCityList(List<String> cityList) {
		this.cityList = cityList;
	}

	/**
	 * Appends rather than replaces: it creates the list on first use and then adds to it, so
	 * setCity("a") followed by setCity("b") gives ["a", "b"]. Duplicates and null are added as
	 * given. If setCityList was called earlier, the city is added to that caller's own list.
	 */
	public void setCity(String city) {
		if(cityList==null)
		{
			cityList=new ArrayList<String>();
		}
		cityList.add(city);
	}

	public void setDistrictList(List<String> districtList) {
		this.districtList = districtList;
	}

	public void setCategoryList(List<String> categoryList) {
		this.categoryList = categoryList;
	}

	public void setTypeList(List<String> typeList) {
		this.typeList = typeList;
	}

	public MasterEntity getMaster() {
		return master;
	}

	public Object getCheckCode() {
		return checkCode;
	}

	public List<String> getCityList() {
		return cityList;
	}

	public List<String> getDistrictList() {
		return districtList;
	}

	public List<String> getCategoryList() {
		return categoryList;
	}

	public List<String> getTypeList() {
		return typeList;
	}

	/**
	 * Carries the master's identity, phone and residence, two payout routes (a bank card and an
	 * Alipay account), and balanceAccountType, all as strings.
	 */
	public static class MasterEntity {

		private String masId;

		private String masName;

		private String masPhone;

		private String residence;

		private String bankCardNumber;

		private String depositBank;

		private String alipayName;

		private String alipayAccount;

		private String balanceAccountType;


		private String bankCode;

		private String bankOpenName;


		public void setMasId(String masId) {
			this.masId = masId;
		}

		public void setMasName(String masName) {
			this.masName = masName;
		}

		public void setMasPhone(String masPhone) {
			this.masPhone = masPhone;
		}

		public void setResidence(String residence) {
			this.residence = residence;
		}

		public void setBankCardNumber(String bankCardNumber) {
			this.bankCardNumber = bankCardNumber;
		}

		public void setDepositBank(String depositBank) {
			this.depositBank = depositBank;
		}

		public void setAlipayName(String alipayName) {
			this.alipayName = alipayName;
		}

		public void setAlipayAccount(String alipayAccount) {
			this.alipayAccount = alipayAccount;
		}

		public void setBalanceAccountType(String balanceAccountType) {
			this.balanceAccountType = balanceAccountType;
		}

		public void setBankCode(String bankCode) {
			this.bankCode = bankCode;
		}

		public void setBankOpenName(String bankOpenName) {
			this.bankOpenName = bankOpenName;
		}

		public String getMasId() {
			return masId;
		}

		public String getMasName() {
			return masName;
		}

		public String getMasPhone() {
			return masPhone;
		}

		public String getResidence() {
			return residence;
		}

		public String getBankCardNumber() {
			return bankCardNumber;
		}

		public String getDepositBank() {
			return depositBank;
		}

		public String getAlipayName() {
			return alipayName;
		}

		public String getAlipayAccount() {
			return alipayAccount;
		}

		public String getBalanceAccountType() {
			return balanceAccountType;
		}
		
	}
}
