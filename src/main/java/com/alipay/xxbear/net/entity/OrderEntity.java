/*
 * Holds one work order received over the network and lets it pass between Android components
 * through a Parcel. writeToParcel and the Parcel constructor move the fields in one fixed
 * sequence, and CREATOR is the entry point Android uses to rebuild instances. The status helpers
 * classify the order by matching processId against fixed sets of codes. Many string getters return
 * placeholder text in place of null, but the raw fields, nulls included, are what go into the
 * parcel.
 */
package com.alipay.xxbear.net.entity;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class OrderEntity implements Parcelable {

	/**
	 * Every status check below reads this value, and it is the first value written to and read
	 * from the parcel.
	 */
	private int processId;// 工单流程状态流水ID
	private int masterId;// 大师ID
	private String masterName;// 大师名
	private int id; // id
	private int orderClassId;// 工单类型标示ID
	private int mold;// 工单模式
	private int orderTypeId; // 类型ID
	private String orderNumber;
	private String customerPhone;// 客户电话
	private String customerName;// 客户姓名
	/**
	 * Kept as text; getHasElevatorEx turns it into a boolean.
	 */
	private String hasElevator;
	private String orderTypeName;// 服务类型
	private String productMaterial;
	private String productInfo;// 商品名称
	private String merName;
	private String distributeDate;// 发送工单时间
	private String productNumber;
	private String logisticsName;// 物流名称
	private String logisticsPointAddress;// 物流网点地址
	private String cusAddress; // 客户地址
	private String processStatus;
	private String logisticsPointPhone;// 物流电话
	private String arrivalTime;// 预约时间
	/**
	 * Price is kept as text, so a caller doing arithmetic must parse it first.
	 */
	private String masterServicePrice;// 工单价格
	private String needCollate;
	/**
	 * Held as text, unlike the int masterId.
	 */
	private String installMasterId; // 安装大师ID
	private String installMasterName; // 安装大师名称
	private String balanceStatus; // 工单是否结算
	private String debitAmount; // 扣款金额
	private String origiOrderNumber; // 原工单号

	/**
	 * @return 流程ID为28时需要上传凭证
	 */
	public boolean uploadVoucher() {
		return 28 == processId;
	}

	/**
	 * @return 是否是异常订单
	 */
	public boolean isExcepOrder() {
		// Wrapping processId in commas makes only whole numbers match: processId 1 becomes ",1,",
		// which is not found in ",8,17,", whereas a bare "1" would match inside "17".
		return ",8,17,".contains("," + processId + ",");
	}

	/**
	 * @return 完成订单或签收订单
	 */
	public boolean isComplete() {
		// Uses the same comma match as isExcepOrder: processId 20 gives ",20,", which is found in
		// ",11,20,", so the result is true.
		return ",11,20,".contains("," + processId + ",");
	}

	/**
	 * @return 是否是待接收订单
	 */
	public boolean OrderWaitForReceived() {
		// Uses the same comma match: processId 6 gives ",6,", which is absent from ",7,16,", so
		// the result is false.
		return ",7,16,".contains("," + processId + ",");
	}

	/**
	 * Leaves every field at its default, 0 or null, for setters or a parser to fill.
	 */
	public OrderEntity() {
	}

	@Override
	public int describeContents() {
		// Zero tells Android the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write sequence must match the Parcel constructor exactly, because a Parcel keeps no
		// field names. Moving or adding a field on one side only shifts every later value into the
		// wrong field. Raw fields are written, so a null travels as null and not as a getter's
		// placeholder.
		dest.writeInt(processId);
		dest.writeInt(masterId);
		dest.writeString(masterName);
		dest.writeInt(id);
		dest.writeInt(orderClassId);
		dest.writeInt(mold);
		dest.writeInt(orderTypeId);
		dest.writeString(orderNumber);
		dest.writeString(customerPhone);
		dest.writeString(customerName);
		dest.writeString(hasElevator);
		dest.writeString(orderTypeName);
		dest.writeString(productMaterial);
		dest.writeString(productInfo);
		dest.writeString(merName);
		dest.writeString(distributeDate);
		dest.writeString(productNumber);
		dest.writeString(logisticsName);
		dest.writeString(logisticsPointAddress);
		dest.writeString(cusAddress);
		dest.writeString(processStatus);
		dest.writeString(logisticsPointPhone);
		dest.writeString(arrivalTime);
		dest.writeString(masterServicePrice);
		dest.writeString(needCollate);
		dest.writeString(installMasterId);
		dest.writeString(installMasterName);
		dest.writeString(balanceStatus);
		dest.writeString(debitAmount);
		dest.writeString(origiOrderNumber);
	}

	/**
	 * Reads values in the same sequence writeToParcel writes them; readString gives back null
	 * where a null was written.
	 */
	public OrderEntity(Parcel source) {
		processId = source.readInt();
		masterId = source.readInt();
		masterName = source.readString();
		id = source.readInt();
		orderClassId = source.readInt();
		mold = source.readInt();
		orderTypeId = source.readInt();
		orderNumber = source.readString();
		customerPhone = source.readString();
		customerName = source.readString();
		hasElevator = source.readString();
		orderTypeName = source.readString();
		productMaterial = source.readString();
		productInfo = source.readString();
		merName = source.readString();
		distributeDate = source.readString();
		productNumber = source.readString();
		logisticsName = source.readString();
		logisticsPointAddress = source.readString();
		cusAddress = source.readString();
		processStatus = source.readString();
		logisticsPointPhone = source.readString();
		arrivalTime = source.readString();
		masterServicePrice = source.readString();
		needCollate = source.readString();
		installMasterId = source.readString();
		installMasterName = source.readString();
		balanceStatus = source.readString();
		debitAmount = source.readString();
		origiOrderNumber = source.readString();
	}

	/**
	 * Android finds this public static field by name when it rebuilds instances from a parcel, and
	 * each rebuild goes through the Parcel constructor.
	 */
	public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {

		@Override
		public OrderEntity[] newArray(int size) {
			// Returns an array of the requested size, filled with nulls.
			return new OrderEntity[size];
		}

		@Override
		public OrderEntity createFromParcel(Parcel source) {
			return new OrderEntity(source);
		}
	};

	public int getProcessId() {
		return processId;
	}

	public void setProcessId(int processId) {
		this.processId = processId;
	}

	public int getMasterId() {
		return masterId;
	}

	public void setMasterId(int masterId) {
		this.masterId = masterId;
	}

	public String getMasterName() {
		// A null field is shown as placeholder text, and the field itself stays null.
		return masterName != null ? masterName : "暂无";
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getOrderClassId() {
		return orderClassId;
	}

	public void setOrderClassId(int orderClassId) {
		this.orderClassId = orderClassId;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public int getMold() {
		return mold;
	}

	public void setMold(int mold) {
		this.mold = mold;
	}

	public int getOrderTypeId() {
		return orderTypeId;
	}

	public void setOrderTypeId(int orderTypeId) {
		this.orderTypeId = orderTypeId;
	}

	public String getCustomerPhone() {
		// A null field gives a message text, so a non-null result does not prove a real phone
		// number exists.
		return customerPhone != null ? customerPhone
				: "无号码，请联系派单人员";
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public String getCustomerName() {
		return customerName != null ? customerName
				: "无客户姓名，请联系派单人员";
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getHasElevator() {
		return hasElevator;
	}

	public void setHasElevator(String hasElevator) {
		this.hasElevator = hasElevator;
	}

	public String getOrderTypeName() {
		return orderTypeName != null ? orderTypeName : "暂无";
	}

	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}

	public String getProductMaterial() {
		return productMaterial;
	}

	public void setProductMaterial(String productMaterial) {
		this.productMaterial = productMaterial;
	}

	public String getProductInfo() {
		return productInfo != null ? productInfo : "暂无";
	}

	public void setProductInfo(String productInfo) {
		this.productInfo = productInfo;
	}

	public String getDistributeDate() {
		return distributeDate;
	}

	public void setDistributeDate(String distributeDate) {
		this.distributeDate = distributeDate;
	}

	public String getMasterServicePrice() {
		return masterServicePrice != null ? masterServicePrice : "暂无";
	}

	public void setMasterServicePrice(String masterServicePrice) {
		this.masterServicePrice = masterServicePrice;
	}

	public String getProductNumber() {
		return productNumber;
	}

	public void setProductNumber(String productNumber) {
		this.productNumber = productNumber;
	}

	public String getLogisticsName() {
		return logisticsName != null ? logisticsName : "暂无";
	}

	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}

	public String getLogisticsPointAddress() {
		return logisticsPointAddress != null ? logisticsPointAddress : "暂无";
	}

	public void setLogisticsPointAddress(String logisticsPointAddress) {
		this.logisticsPointAddress = logisticsPointAddress;
	}

	public String getCusAddress() {
		return cusAddress != null ? cusAddress : "暂无";
	}

	public void setCusAddress(String cusAddress) {
		this.cusAddress = cusAddress;
	}

	public String getProcessStatus() {
		return processStatus != null ? processStatus : "暂无";
	}

	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}

	public boolean getHasElevatorEx() {
		// Boolean.valueOf gives true only for "true" in any letter case; null, empty or any other
		// text gives false.
		return  Boolean.valueOf(hasElevator);
	}

	public String getLogisticsPointPhone() {
		return logisticsPointPhone != null ? logisticsPointPhone : "暂无";
	}

	public void setLogisticsPointPhone(String logisticsPointPhone) {
		this.logisticsPointPhone = logisticsPointPhone;
	}

	public String getArrivalTime() {
		return arrivalTime != null ? arrivalTime : "暂无";
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getMerName() {
		return merName;
	}

	public void setMerName(String merName) {
		this.merName = merName;
	}

	public String getNeedCollate() {
		return needCollate;
	}

	public void setNeedCollate(String needCollate) {
		this.needCollate = needCollate;
	}

	public String getInstallMasterId() {
		return installMasterId;
	}

	public void setInstallMasterId(String installMasterId) {
		this.installMasterId = installMasterId;
	}

	public String getInstallMasterName() {
		return installMasterName != null ? installMasterName : "暂无";
	}

	public void setInstallMasterName(String installMasterName) {
		this.installMasterName = installMasterName;
	}

	public String getBalanceStatus() {
		// Returns placeholder text when the field is null.
		return balanceStatus != null ? balanceStatus : "暂无";
	}

	public String getDebitAmount() {
		return debitAmount;
	}

	public String getOrigiOrderNumber() {
		// Unlike the other getters, this one stores the placeholder in the field when it is null
		// or empty, so a later writeToParcel sends the placeholder and not the original value.
		if (origiOrderNumber == null || "".equals(origiOrderNumber))
			origiOrderNumber = "无";
		return origiOrderNumber;
	}
}
