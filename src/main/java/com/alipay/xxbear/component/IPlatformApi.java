package com.alipay.xxbear.component;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alipay.xxbear.net.BitmapLisenter;
import com.alipay.xxbear.net.JsonObjectListener;
import com.alipay.xxbear.net.response.AccountBalanceResponse;
import com.alipay.xxbear.net.response.AdInfoResponse;
import com.alipay.xxbear.net.response.AreaInfoResponse;
import com.alipay.xxbear.net.response.ArticleInfoResponse;
import com.alipay.xxbear.net.response.AuthenInfoResponse;
import com.alipay.xxbear.net.response.BankInfoResponse;
import com.alipay.xxbear.net.response.BillOrdersResponse;
import com.alipay.xxbear.net.response.GetVoucherResponse;
import com.alipay.xxbear.net.response.MasterCommentInfoResponse;
import com.alipay.xxbear.net.response.MasterListResponse;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.alipay.xxbear.net.response.OrderListResponse;
import com.alipay.xxbear.net.response.OrderProcessResponse;
import com.alipay.xxbear.net.response.OrderProcessViewResponse;
import com.alipay.xxbear.net.response.ServiceTypeResponse;
import com.alipay.xxbear.net.response.UploadIdCardImageResponse;
import com.alipay.xxbear.net.response.UploadVoucherImageResponse;
import com.alipay.xxbear.net.response.UserInfoResponse;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Server operations. Each call reports its outcome later through the given JsonObjectListener,
 * whose type parameter is the response class the reply is parsed into.
 */
public interface IPlatformApi {

    /**
     * Builds the request address for the given path.
     */
    public String getHttpUrl(String partUrl);

    /**
     * Loads a remote image into the view. defaultResId is a drawable resource id; width and height
     * give the target size.
     */
    public void loadNetImage(final ImageView view, String url, int defaultResId, int imageViewWidth,
      int imageViewHeight);
    
    /**
     * Same inputs as loadNetImage, plus a listener that is handed the loaded bitmap.
     */
    public void loadNetOriImage(final ImageView view, String url, int defaultResId, int imageViewWidth,
      int imageViewHeight, final BitmapLisenter bitmapLisenter);
    /**
     * 登录
     *
     * @param account
     * @param password
     * @param appVersion
     * @param jsonObjectListener
     */
    public void login(String account, String password,String appVersion,
                      JsonObjectListener<UserInfoResponse> jsonObjectListener);

    /**
     * 注册
     *
     * @param userName        手机
     * @param pwd             密码
     * @param verifyCode      验证码
     * @param realName        姓名
     * @param city            城市
     * @param serviceAreaList 区域
     * @param catalogId       类目
     * @param typeIds         类型
     * @param jsonObjectListener
     */
    public void register(String userName, String pwd, String verifyCode,
                         String realName, String city, List<String> serviceAreaList,
                         String catalogId,
                         List<String> typeIds, JsonObjectListener<UserInfoResponse> jsonObjectListener);

    /**
     * 获取常规验证码
     *
     * @param mobileNo
     * @param jsonObjectListener
     */
    public void requestVerifyCode(String mobileNo,
                                  JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * 语音验证码
     *
     * @param mobileNo
     * @param jsonObjectListener
     */
    public void requestVoiceVerifyCode(String mobileNo,
                                       JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * 验证码校验
     *
     * @param mobileNo
     * @param identifyingCode
     * @param jsonObjectListener
     */
    public void testVerifyCode(String mobileNo, String identifyingCode,
                               JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * 获取银行列表
     *
     * @param jsonObjectListener
     */
    public void getBankList(JsonObjectListener<BankInfoResponse> jsonObjectListener);

    /**
     * 获取服务类型
     *
     * @param jsonObjectListener
     */
    public void getServiceCatalog(
            JsonObjectListener<ServiceTypeResponse> jsonObjectListener);

    /**
     * 获取服务类型
     *
     * @param jsonObjectListener
     */
    public void getServiceType(String catalogid,JsonObjectListener<ServiceTypeResponse> jsonObjectListener);

    /**
     * 获取城市列表
     *
     * @param jsonObjectListener
     */
    public void getCityList(JsonObjectListener<AreaInfoResponse> jsonObjectListener);


    /**
     * 获取服务区域
     *
     * @param cityCode
     * @param jsonObjectListener
     */
    public void getServiceArea(String cityCode,
                               JsonObjectListener<AreaInfoResponse> jsonObjectListener);

    /**
     * 绑定服务信息
     *
     * @param userId
     * @param cityId
     * @param serviceAreaList
     * @param catalogIds
     * @param typeIds
     * @param jsonObjectListener
     */
    public void bindServiceInfo(String userId, String cityId, List<String> serviceAreaList,
                                 List<String> catalogIds, List<String> typeIds,
                                 JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * 绑定账户信息
     *
     * @param userId
     * @param bindedMobile
     * @param bankName
     * @param bankCardNumber
     * @param bankCode
     * @param bankOpenName
     * @param jsonObjectListener
     */
    public void bindAccountInfo(String userId, String bindedMobile, String bankName,
                                String bankCardNumber, String bankCode,
                                String bankOpenName,
                                JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * 用户实名认证
     *
     * @param userId
     * @param userName
     * @param realName
     * @param cardId
     * @param front
     * @param frontNail
     * @param back
     * @param backNail
     * @param jsonObjectListener
     */
    public void userAuthen(String userId, String userName, String realName,
                           String cardId, String front, String frontNail, String back,
                           String backNail,
                           JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);


    /**
     * 获取用户审核信息
     */
    public void getAuthenInfo(String userId,
                              JsonObjectListener<AuthenInfoResponse> jsonObjectListener);

    /**
     * 获取用户账户余额流水
     *
     * @param userId
     * @param month
     * @param pageIndex
     * @param jsonObjectListener
     */
    public void getAccountBalance(String userId, String month, int pageIndex,
                                  JsonObjectListener<AccountBalanceResponse> jsonObjectListener);

    /**
     * @name 获取用户账单信息
     */
    public void getBillOrders(String userId,
                              String batch,
                              int pageIndex,
                              JsonObjectListener<BillOrdersResponse> jsonObjectListener);

    /**
     * 获取师傅的订单信息
     *
     * @param masterId
     * @param pageIndex
     * @param type
     * @param mode
     * @param process
     * @param jsonObjectListener
     */
    public void getMasterOrder(String masterId, int pageIndex, String type, String mode, String process,
                               JsonObjectListener<OrderListResponse> jsonObjectListener);

    /**
     * 查看师傅订单的状态流程
     *
     * @param orderNumber
     * @param orderClassId
     * @param jsonObjectListener
     */
    public void viewMasterOrderProcess(String orderNumber, int orderClassId,
                                       JsonObjectListener<OrderProcessViewResponse> jsonObjectListener);


    /**
     * 获取订单处理流程
     *
     * @param orderNumber
     * @param orderClassId
     * @param jsonObjectListener
     */
    public void getOrderProcess(String orderNumber, int orderClassId,
                                JsonObjectListener<OrderProcessResponse> jsonObjectListener);

    /**
     * 抢单操作
     *
     * @param orderNumber        订单号
     * @param orderClassId       工单类型
     * @param appointmentTime    预约时间
     * @param userId             师傅ID
     * @param jsonObjectListener
     */
    public void receiveOrder(String orderNumber, int orderClassId, String appointmentTime, String userId,
                             JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * 订单提现
     *
     * @param orderList
     * @param jsonObjectListener
     */
    public void applyBalance(List orderList, JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * 用户信息修改
     *
     * @param userId
     * @param phoneNumber
     * @param serviceArea
     * @param imageFile
     * @param jsonObjectListener
     */
    public void modifyUserInfo(String userId, String phoneNumber, String serviceArea, String imageFile,
                               JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * Changes the password of the account userName to pwd. The result arrives as an operation
     * response.
     */
    public void modifyPwd(String userName, String pwd, String verifyCode,

                             JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * Verifies a mobile number as part of changing the password.
     */
    public void modifyPwdVerifyMobiile(String mobileNo,

                                       JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * Verifies a mobile number as part of registration. This is a separate call from the password
     * flow above.
     */
    public void registerVerifyMobile(String mobileNo,

            JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);
    /**
     * @param userAccount
     * @param bitmap
     * @param jsonObjectListener
     * @Description 更新用户图片
     */
    public void updateUserImage(String userAccount, Bitmap bitmap,
                                JsonObjectListener<UploadVoucherImageResponse> jsonObjectListener);

    /**
     * Loads the vouchers of type voucherType uploaded for the order orderNumber.
     */
    public void loadVoucherInfo(String orderNumber, String voucherType,
                                JsonObjectListener<GetVoucherResponse> jsonObjectListener);

    /**
     * Uploads one voucher image of type voucherType for the order orderNumber. imgFile holds the
     * encoded image bytes; the other strings are sent with it.
     */
    public void uploadVoucherImage(String userName, String orderNumber,
                                   String voucherType, String confirmCode, String exceptionDesc, String exceptionId,
                                   String lastImage, ByteArrayOutputStream imgFile,
                                   JsonObjectListener<UploadVoucherImageResponse> jsonObjectListener);

    /**
     * Uploads an ID card photo. isFront chooses between the front and back side.
     */
    public void uploadIdCardImage(String userName, boolean isFront,
                                   ByteArrayOutputStream imgFile,
                                  JsonObjectListener<UploadIdCardImageResponse> jsonObjectListener);

    /**
     * 修改订单处理状态
     *
     * @param orderNumber
     * @param orderClass
     * @param processId
     * @param jsonObjectListener
     */
    public void modifOrderProStatus(String orderNumber, String orderClass, String processId,
                                    JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * Fetches the comment information for the given master.
     */
    public void getMasterCommentInfo(String masterId,
                                     JsonObjectListener<MasterCommentInfoResponse> jsonObjectListener);

    /**
     * @param jsonObjectListener
     */
    public void getAdList(JsonObjectListener<AdInfoResponse> jsonObjectListener);


    /**
     * Fetches the article articleId.
     */
    public void getArticleInfo(String articleId,
                               JsonObjectListener<ArticleInfoResponse> jsonObjectListener);

    /**
     * Adds the master with phone masPhone and name masName to the team of parentId. The outcome is
     * a plain success flag with a description.
     */
    public void addMaster(String parentId, String masPhone, String masName,
            JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);
    
    /**
     * Pages through the masters of the team led by masterId. pageNumber selects the page.
     */
    public void getMasterList(String masterId, int pageNumber,
                                 JsonObjectListener<MasterListResponse> jsonObjectListener);
    
    /**
     * Removes the team entry id from its team. No other field is sent.
     */
    public void moveMaster(String id,
                           JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);
    
    /**
     * Gives the listed orders to the master masterId. Like applyBalance, it takes a raw List of
     * order entries.
     */
    public void distributeOrder(List orderList, String masterId,
    		JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

}
