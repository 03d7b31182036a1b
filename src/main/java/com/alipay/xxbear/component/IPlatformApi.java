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
     * Builds the request address for the given service name.
     */
    public String getHttpUrl(String serviceName);

    /**
     * Loads a remote image into the view. Width and height give the target size; defaultResId is a
     * drawable resource id.
     */
    public void loadNetImage(final ImageView view, String url, int imageViewWidth, int imageViewHeight,
      int defaultResId);
    
    /**
     * Same inputs as loadNetImage, plus a listener that is handed the loaded bitmap.
     */
    public void loadNetOriImage(final ImageView view, String url, int imageViewWidth, int imageViewHeight,
      int defaultResId, final BitmapLisenter bitmapLisenter);
    /**
     * 登录
     *
     * @param account
     * @param password
     * @param deviceno
     * @param jsonObjectListener
     */
    public void login(String account, String password,String deviceno,
                      JsonObjectListener<UserInfoResponse> jsonObjectListener);

    /**
     * 注册
     *
     * @param name              姓名
     * @param mobileNodel       手机
     * @param password          密码
     * @param idCard            身份证
     * @param identifyingNoidel 验证码
     * @param catalogid         类型
     * @param address           地址
     * @param definearea        没有
     * @param jsonObjectListener
     */
    public void register(String name, String mobileNodel, String password,
                         String idCard, String identifyingNoidel, List<String> catalogid,
                         String address,
                         List<String> definearea, JsonObjectListener<UserInfoResponse> jsonObjectListener);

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
     * @param cityId
     * @param jsonObjectListener
     */
    public void getServiceArea(String cityId,
                               JsonObjectListener<AreaInfoResponse> jsonObjectListener);

    /**
     * 绑定服务信息
     *
     * @param userId
     * @param city
     * @param catalogid
     * @param address
     * @param definearea
     * @param jsonObjectListener
     */
    public void bindServiceInfo(String userId, String city, List<String> catalogid,
                                 List<String> address, List<String> definearea,
                                 JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * 绑定账户信息
     *
     * @param userId
     * @param bankname
     * @param accountno
     * @param accountname
     * @param bankaddress
     * @param branchname
     * @param jsonObjectListener
     */
    public void bindAccountInfo(String userId, String bankname, String accountno,
                                String accountname, String bankaddress,
                                String branchname,
                                JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * 用户实名认证
     *
     * @param userId
     * @param username
     * @param idCard
     * @param accountno
     * @param accountname
     * @param bankname
     * @param bankaddress
     * @param branchname
     * @param jsonObjectListener
     */
    public void userAuthen(String userId, String username, String idCard,
                           String accountno, String accountname, String bankname, String bankaddress,
                           String branchname,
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
                              String month,
                              int pageIndex,
                              JsonObjectListener<BillOrdersResponse> jsonObjectListener);

    /**
     * 获取师傅的订单信息
     *
     * @param masterId
     * @param pageIndex
     * @param status
     * @param jsonObjectListener
     */
    public void getMasterOrder(String masterId, int pageIndex, String status, String begindate, String enddate,
                               JsonObjectListener<OrderListResponse> jsonObjectListener);

    /**
     * 查看师傅订单的状态流程
     *
     * @param masterId
     * @param pageIndex
     * @param jsonObjectListener
     */
    public void viewMasterOrderProcess(String masterId, int pageIndex,
                                       JsonObjectListener<OrderProcessViewResponse> jsonObjectListener);


    /**
     * 获取订单处理流程
     *
     * @param orderId
     * @param pageIndex
     * @param jsonObjectListener
     */
    public void getOrderProcess(String orderId, int pageIndex,
                                JsonObjectListener<OrderProcessResponse> jsonObjectListener);

    /**
     * 抢单操作
     *
     * @param masterId           师傅ID
     * @param receiveType        1抢单 2转单
     * @param toMasterId         转单后师傅ID
     * @param orderId            订单ID，orderId,多个以逗号连接
     * @param jsonObjectListener
     */
    public void receiveOrder(String masterId, int receiveType, String toMasterId, String orderId,
                             JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * 订单提现
     *
     * @param orderIds
     * @param jsonObjectListener
     */
    public void applyBalance(List orderIds, JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * 用户信息修改
     *
     * @param userId
     * @param username
     * @param phoneno
     * @param idCard
     * @param jsonObjectListener
     */
    public void modifyUserInfo(String userId, String username, String phoneno, String idCard,
                               JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

    /**
     * Changes the password of userId. The old password is sent along with the new one, and the
     * result arrives as an operation response.
     */
    public void modifyPwd(String userId, String oldPassword, String newPassword,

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
     * @param userId
     * @param bitmap
     * @param jsonObjectListener
     * @Description 更新用户图片
     */
    public void updateUserImage(String userId, Bitmap bitmap,
                                JsonObjectListener<UploadVoucherImageResponse> jsonObjectListener);

    /**
     * Loads voucher data for a user. updateSeq selects which submission is read.
     */
    public void loadVoucherInfo(String userId, String updateSeq,
                                JsonObjectListener<GetVoucherResponse> jsonObjectListener);

    /**
     * Uploads one voucher image. imgFile holds the encoded image bytes; the string fields describe
     * the document and are sent with it.
     */
    public void uploadVoucherImage(String userId, String updateSeq,
                                   String docTypeId, String updateType, String updateTitle, String updateDesc,
                                   String updateNo, ByteArrayOutputStream imgFile,
                                   JsonObjectListener<UploadVoucherImageResponse> jsonObjectListener);

    /**
     * Uploads an ID card photo. isFront chooses between the front and back side.
     */
    public void uploadIdCardImage(String userId, boolean isFront,
                                   ByteArrayOutputStream imgFile,
                                  JsonObjectListener<UploadIdCardImageResponse> jsonObjectListener);

    /**
     * 修改订单处理状态
     *
     * @param masterId
     * @param orderId
     * @param processCode
     * @param jsonObjectListener
     */
    public void modifOrderProStatus(String masterId, String orderId, String processCode,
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
     * Fetches articles of the given content type.
     */
    public void getArticleInfo(String contentType,
                               JsonObjectListener<ArticleInfoResponse> jsonObjectListener);

    /**
     * Adds a master identified by phone, name and master number. The outcome is a plain success
     * flag with a description.
     */
    public void addMaster(String phone, String masterName, String masterno,
            JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);
    
    /**
     * Pages through masters whose names match masterName. pageIndex selects the page.
     */
    public void getMasterList(String masterName, int pageIndex,
                                 JsonObjectListener<MasterListResponse> jsonObjectListener);
    
    /**
     * Acts on the master identified by masterno only. No other field is sent.
     */
    public void moveMaster(String masterno,
                           JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);
    
    /**
     * Gives the listed orders to the master masterno. Like applyBalance, it takes a raw List of
     * order ids.
     */
    public void distributeOrder(List orderIds, String masterno,
    		JsonObjectListener<OpteratorResponseImpl> jsonObjectListener);

}
