/*
 * Builds server URLs from string resources and sends the app's HTTP requests, handing each result
 * to a listener supplied by the caller. Most methods look up an endpoint path through getHttpUrl,
 * sometimes formatting one argument into it, then build a request entity or query parameters and
 * send them through the shared `client`. Image uploads instead use a new xUtils HttpUtils for each
 * call with a multipart body, parse the reply with Gson, and on failure build a response holding
 * the error text, so the listener is called either way. Every URL lookup reads strings through the
 * Context, so it must be non-null.
 */
package com.alipay.xxbear.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.xxbear.R;
import com.alipay.xxbear.component.IPlatformApi;
import com.alipay.xxbear.net.entity.AddMasterEntity;
import com.alipay.xxbear.net.entity.ApplyBalanceEntity;
import com.alipay.xxbear.net.entity.BindMasterInfoEntity;
import com.alipay.xxbear.net.entity.DistrOrderEntity;
import com.alipay.xxbear.net.entity.OrderProcessStatusEntity;
import com.alipay.xxbear.net.entity.RespStatusEntity;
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
import com.alipay.xxbear.request.IdentificationInfoEntity;
import com.alipay.xxbear.request.LoginEntity;
import com.alipay.xxbear.request.PwdModifyEntity;
import com.alipay.xxbear.request.ReceiveOrderEntity;
import com.alipay.xxbear.request.RegisterEntity;
import com.alipay.xxbear.request.UserInfoModifyEntity;
import com.alipay.xxbear.util.StringUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.client.utils.URIUtils;

public class PlatformApi implements IPlatformApi
{
	/**
	 * Used to read string resources: the host and every endpoint path.
	 */
	private Context context;

	/**
	 * Shared client used by nearly every JSON GET and POST and by the bitmap downloads in
	 * loadNetImage and loadNetOriImage.
	 */
	private AsyncHttpClientEx client;
	private AsyncHttpClient fileClient;
	private SyncHttpClient synHttpClient;

	public PlatformApi(Context context)
	{
		this.context = context;

		client = new AsyncHttpClientEx();
		fileClient = new AsyncHttpClientEx();
		synHttpClient = new SyncHttpClient();
	}

	/**
	 * Treats the resource as a String.format pattern and fills it with the single argument. For
	 * example, a pattern "/master/%s/info" with params "42" becomes "/master/42/info" before the
	 * host is added. A pattern with no format specifier ignores the argument.
	 */
	public String getHttpUrl(int resId, Object params)
	{
		String partUrl = context.getString(resId);
		partUrl = String.format(partUrl, params);
		return getHttpUrl(partUrl);
	}

	/**
	 * Uses the resource path as it stands, with nothing formatted into it.
	 */
	public String getHttpUrl(int resId)
	{
		return getHttpUrl(context.getString(resId));
	}

	@Override
	public String getHttpUrl(String partUrl)
	{
		// Stays null when partUrl is empty or URI creation throws, so callers receive null rather
		// than an exception.
		String url = null;
		if (!TextUtils.isEmpty(partUrl))
		{
			String host = context.getString(R.string.url_host);
			try
			{
				// Builds an http URI from the host resource and the path. A port of -1 leaves the
				// port out of the URI, and both the query and the fragment are null, so any query
				// string must come from the request params.
				url = URIUtils.createURI("http", host, -1, partUrl, null, null).toString();
			}
			catch (URISyntaxException e)
			{
				// A host or path that cannot form a URI ends up here, and the method returns null.
				e.printStackTrace();
			}
			catch (Throwable e)
			{
				// any other failure falls back to the url built so far
			}
		}
		return url;
	}

	@Override
	public void login(String userName, String pwd, String appVersion, JsonObjectListener<UserInfoResponse> listener)
	{
		// Only the credentials and the app version go in the posted LoginEntity.
		String url = getHttpUrl(R.string.url_login);

		LoginEntity loginInfo = new LoginEntity(userName, pwd);
		loginInfo.setAppVersion(appVersion);
		
		client.post(url, loginInfo, listener);
	}

	@Override
	public void register(
			String userName,
			String pwd,
			String verifyCode,
			String realName,
			String city,
			List<String> serviceAreaList,
			String catalogId,
			List<String> typeIds,
			JsonObjectListener<UserInfoResponse> listener)
	{
		String url = getHttpUrl(R.string.url_register);

		RegisterEntity registerInfo = new RegisterEntity(userName, pwd, realName);

		// Area and type selections are attached to the entity before the single POST.
		registerInfo.setAearInfo(city, serviceAreaList);
		registerInfo.setTypeInfo(catalogId, typeIds);

		client.post(url, registerInfo, listener);
	}

	@Override
	public void modifyPwd(String userName, String pwd, String verifyCode, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		// The user name is formatted into the URL path and is also sent in the body.
		String url = getHttpUrl(R.string.url_pwd_modify, userName);

		PwdModifyEntity modifyInfo = new PwdModifyEntity(userName, pwd, "");

		client.post(url, modifyInfo, listener);
	}

	@Override
	public void modifyUserInfo(String userId, String phoneNumber, String serviceArea, String imageFile, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		// The userId fills both the URL path and the entity's masUserId.
		String url = getHttpUrl(R.string.url_user_info_modify, userId);

		UserInfoModifyEntity modifyInfo = new UserInfoModifyEntity();
		modifyInfo.setMasDistrict(serviceArea);
		modifyInfo.setMasPhone(phoneNumber);
		modifyInfo.setMasUserId(userId);

		client.post(url, modifyInfo, listener);
	}

	@Override
	public void userAuthen(String userId, String userName, String realName, String cardId, String front, String frontNail, String back, String backNail, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		// The URL is keyed by userName while the entity carries userId. The four image arguments
		// are passed through as strings.
		String url = getHttpUrl(R.string.url_authen, userName);

		IdentificationInfoEntity identInfo = new IdentificationInfoEntity(userId, realName, cardId);

		identInfo.setImageInfo(front, frontNail, back, backNail);

		client.post(url, identInfo, listener);
	}

	@Override
	public void bindAccountInfo(
			String userId,
			String bindedMobile,
			String bankName,
			String bankCardNumber,
			String bankCode,
			String bankOpenName,
			JsonObjectListener<OpteratorResponseImpl> listener)
	{
		String url = getHttpUrl(R.string.url_bind_master_info, userId);

		// Bank details go on a nested MasterEntity, which BindMasterInfoEntity wraps for posting.
		BindMasterInfoEntity.MasterEntity masterEntity = new BindMasterInfoEntity.MasterEntity();
		masterEntity.setMasId(userId);
		masterEntity.setMasPhone(bindedMobile);
		masterEntity.setDepositBank(bankName);
		masterEntity.setBankCardNumber(bankCardNumber);
		masterEntity.setBankCode(bankCode);
		masterEntity.setBankOpenName(bankOpenName);
		
		BindMasterInfoEntity bindMasterInfoEntity = new BindMasterInfoEntity(masterEntity);

		client.post(url, bindMasterInfoEntity, listener);
	}

	@Override
	public void bindServiceInfo(
			String userId,
			String cityId,
			List<String> serviceAreaList,
			List<String> catalogIds,
			List<String> typeIds,
			JsonObjectListener<OpteratorResponseImpl> listener)
	{
		String url = getHttpUrl(R.string.url_bind_service_info, userId);

		// Only the id is set on the nested entity here. The service selections go on the outer
		// entity.
		BindMasterInfoEntity.MasterEntity masterEntity = new BindMasterInfoEntity.MasterEntity();
		masterEntity.setMasId(userId);

		BindMasterInfoEntity bindMasterInfoEntity = new BindMasterInfoEntity(masterEntity);

		// City is set only when non-null. The three list setters are always called, even with null
		// lists.
		if (cityId != null)
			bindMasterInfoEntity.setCity(cityId);
		bindMasterInfoEntity.setDistrictList(serviceAreaList);
		bindMasterInfoEntity.setCategoryList(catalogIds);
		bindMasterInfoEntity.setTypeList(typeIds);

		client.post(url, bindMasterInfoEntity, listener);
	}

	@Override
	public void getMasterCommentInfo(String userId, JsonObjectListener<MasterCommentInfoResponse> listener)
	{
		// Simple GET with the id formatted into the path. The listener receives the parsed
		// response.
		String url = getHttpUrl(R.string.url_get_comment_info, userId);
		client.get(url, listener);
	}

	@Override
	public void getArticleInfo(String articleId, JsonObjectListener<ArticleInfoResponse> listener)
	{
		// Article id goes into the path of a plain GET.
		String url = getHttpUrl(R.string.url_get_article_info, articleId);
		client.get(url, listener);
	}

	@Override
	public void registerVerifyMobile(String userName, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		String url = getHttpUrl(R.string.url_register_mobile_verify);

		// Verification-code requests reuse RegisterEntity with only the user name filled in.
		RegisterEntity registerInfo = new RegisterEntity(userName, "", "");

		client.post(url, registerInfo, listener);
	}

	@Override
	public void modifyPwdVerifyMobiile(String userName, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		String url = getHttpUrl(R.string.url_modify_pwd_mobile_verify);

		RegisterEntity registerInfo = new RegisterEntity(userName, "", "");

		client.post(url, registerInfo, listener);
	}

	@Override
	public void testVerifyCode(String userName, String verifyCode, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		String url = getHttpUrl(R.string.url_verify_code);

		RegisterEntity registerInfo = new RegisterEntity(userName, "", "");
		// The code to check is added to the same entity shape that requestVerifyCode sends.
		registerInfo.setCheckCode(verifyCode);

		client.post(url, registerInfo, listener);
	}

	@Override
	public void updateUserImage(String userAccount, Bitmap bitmap, final JsonObjectListener<UploadVoucherImageResponse> listener)
	{
		// With a null bitmap the POST still goes out, but with no file part.
		String url = getHttpUrl(R.string.url_update_user_img, userAccount);

		RequestParams params = new RequestParams();

		if (bitmap != null)
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] buffer = baos.toByteArray();
			ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer);

			// Sent as multipart part "uploadify" with a fixed file name, and the byte length taken
			// from the compressed buffer.
			params.addBodyParameter("uploadify", inputStream, buffer.length, "userImage.png", "image/png");

			try
			{
				baos.close();
				inputStream.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		// Uploads skip the shared client and use a new xUtils HttpUtils for each call, whose
		// callback delivers the body as a String.
		HttpUtils httpUtils = new HttpUtils();

		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
		{

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				Gson gson = new Gson();
				// The raw body is parsed straight into the response type with Gson.
				UploadVoucherImageResponse response = gson.fromJson(responseInfo.result, UploadVoucherImageResponse.class);
				listener.OnReceive(response);
			}

			@Override
			public void onFailure(HttpException exception, String error)
			{
				// On failure a response is built by hand with only the status description set to
				// the error text, so the listener still receives exactly one call.
				UploadVoucherImageResponse response = new UploadVoucherImageResponse();
				RespStatusEntity respStatus = new RespStatusEntity();
				respStatus.setStatusDesc(error);
				response.setRespStatus(respStatus);
				listener.OnReceive(response);
			}
		});
	}

	@Override
	public void requestVoiceVerifyCode(String userName, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		String url = getHttpUrl(R.string.url_request_voice_verify_code);

		RegisterEntity registerInfo = new RegisterEntity(userName, "", "");

		client.post(url, registerInfo, listener);
	}

	@Override
	public void requestVerifyCode(String userName, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		String url = getHttpUrl(R.string.url_request_verify_code);

		RegisterEntity registerInfo = new RegisterEntity(userName, "", "");

		client.post(url, registerInfo, listener);
	}

	@Override
	public void getAdList(JsonObjectListener<AdInfoResponse> listener)
	{
		String url = getHttpUrl(R.string.url_get_ad_list);
		client.get(url, listener);
	}

	@Override
	public void loadNetImage(final ImageView imageView, final String url, final int defimg, int w, int h)
	{
		// The url is requested as given, not passed through getHttpUrl, so it must already be
		// absolute.
		client.get(url, new BitmapLisenter()
		{
			@Override
			public void onReceive(Bitmap bitmap)
			{
				// A failed download sets the default resource as the view's background, leaving
				// any earlier image bitmap in place.
				if (bitmap == null)
				{
					imageView.setBackgroundResource(defimg);
				}
				else
				{
					imageView.setImageBitmap(bitmap);
					// On success the url is recorded as the view's tag next to the bitmap.
					imageView.setTag(url);
				}
			}
		});
	}

	@Override
	public void loadNetOriImage(final ImageView imageView, final String url, final int defimg, int w, int h, BitmapLisenter listener)
	{
		// Hands the downloaded bitmap to the caller's listener without touching the view.
		client.get(url, listener);
	}

	@Override
	public void getServiceArea(String cityCode, JsonObjectListener<AreaInfoResponse> listener)
	{
		String url = getHttpUrl(R.string.url_get_service_area, cityCode);
		client.get(url, listener);
	}

	@Override
	public void getServiceType(String catalogId, JsonObjectListener<ServiceTypeResponse> listener)
	{
		// An empty catalog id returns the top-level catalog list instead, in the same response
		// type.
		if (StringUtil.isEmpty(catalogId))
		{
			// Delegates with the same listener, so the caller cannot tell from the callback which
			// request was made.
			getServiceCatalog(listener);
		}
		else
		{
			// The catalog id is formatted into the path to fetch its types.
			String url = getHttpUrl(R.string.url_get_service_type, catalogId);
			client.get(url, listener);
		}
	}

	@Override
	public void getCityList(JsonObjectListener<AreaInfoResponse> listener)
	{
		// Plain GET with no parameters.
		String url = getHttpUrl(R.string.url_get_city_list);
		client.get(url, listener);
	}

	@Override
	public void getServiceCatalog(JsonObjectListener<ServiceTypeResponse> listener)
	{
		String url = getHttpUrl(R.string.url_get_service_catalog);
		client.get(url, listener);
	}

	@Override
	public void getMasterOrder(
			String id,
			final int pageIndex,
			String type,
			String mode,
			String process,
			JsonObjectListener<OrderListResponse> listener)
	{
		String url = getHttpUrl(R.string.url_get_master_order_list);

		// This is the async-http RequestParams, written out in full because the xUtils class of
		// the same name is imported for uploads. Its entries are sent as the query string.
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.add("masterId", id);
		params.add("indexPage", Integer.toString(pageIndex));

		// The optional filters are added only when non-empty, so the server sees them as absent
		// rather than blank.
		if (!StringUtil.isEmpty(type))
			params.add("selectType", type);
		if (!StringUtil.isEmpty(mode))
			params.add("selectMode", mode);
		if (!StringUtil.isEmpty(process))
			params.add("selectProcess", process);

		client.get(url, params, listener);
	}

	@Override
	public void getAuthenInfo(String id, JsonObjectListener<AuthenInfoResponse> listener)
	{
		// Master id goes into the path of a plain GET.
		String url = getHttpUrl(R.string.url_get_master_authen_info, id);
		client.get(url, listener);
	}

	@Override
	public void receiveOrder(String orderNumber, int orderClassId, String appointmentTime, String userId, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		// The numeric order class is converted to a string for the entity. The arguments are
		// passed in a different order from the method's parameters.
		ReceiveOrderEntity orderInfo = new ReceiveOrderEntity(
				userId,
				orderNumber,
				Integer.toString(orderClassId),
				appointmentTime);

		String url = getHttpUrl(R.string.url_receive_order);

		client.post(url, orderInfo, listener);
	}

	@Override
	public void modifOrderProStatus(String orderNumber, String orderClass, String processId, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		OrderProcessStatusEntity orderProStatusInfo = new OrderProcessStatusEntity(orderNumber, orderClass, processId);
		// Posts the order number, class and new process id as one entity.
		String url = getHttpUrl(R.string.url_order_process_status);
		client.post(url, orderProStatusInfo, listener);
	}

	@Override
	public void getOrderProcess(String orderNumber, int orderClassId, JsonObjectListener<OrderProcessResponse> listener)
	{
		// Order number and class go in the query string, not in the path.
		String url = getHttpUrl(R.string.url_get_order_flow);

		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.add("orderNumber", orderNumber);
		params.add("orderClass", String.valueOf(orderClassId));

		client.get(url, params, listener);
	}

	@Override
	public void uploadIdCardImage(
			String userName,
			boolean isFront,
			ByteArrayOutputStream baos,
			final JsonObjectListener<UploadIdCardImageResponse> listener)
	{
		String url = getHttpUrl(R.string.url_upload_id_card_image, userName);

		RequestParams params = new RequestParams();

		// The side is sent only through the imgType query value. The part's file name stays the
		// same for both sides.
		params.addQueryStringParameter("imgType", isFront ? "front" : "back");

		// The caller's buffered image is copied out here. This method then closes the caller's
		// stream, which has no effect on a ByteArrayOutputStream.
		byte[] buffer = baos.toByteArray();
		ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer);

		params.addBodyParameter("uploadify", inputStream, buffer.length, "idcard-front.png", "image/png");

		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
		{

			@Override
			public void onFailure(HttpException exception, String error)
			{
				UploadIdCardImageResponse response = new UploadIdCardImageResponse();
				RespStatusEntity respStatus = new RespStatusEntity();
				respStatus.setStatusDesc(error);
				response.setRespStatus(respStatus);
				listener.OnReceive(response);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				Gson gson = new Gson();
				UploadIdCardImageResponse response = gson.fromJson(responseInfo.result, UploadIdCardImageResponse.class);
				listener.OnReceive(response);
			}
		});

		// Runs right after send is issued, not after the upload finishes. Closing byte-array
		// streams has no effect, so the queued body stays readable.
		try
		{
			baos.close();
			inputStream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void uploadVoucherImage(
			String userName,
			String orderNumber,
			String voucherType,
			String confirmCode,
			String exceptionDesc,
			String exceptionId,
			String lastImage,
			ByteArrayOutputStream baos,
			final JsonObjectListener<UploadVoucherImageResponse> listener)
	{
		String url = getHttpUrl(R.string.url_upload_voucher_image, userName);

		RequestParams params = new RequestParams();

		// orderNumber, voucherType and lastImage are always sent. The next three are added only
		// when non-empty.
		params.addQueryStringParameter("orderNumber", orderNumber);
		params.addQueryStringParameter("voucherType", voucherType);

		if (!StringUtil.isEmpty(confirmCode))
			params.addQueryStringParameter("confirmCode", confirmCode);
		if (!StringUtil.isEmpty(exceptionDesc))
			params.addQueryStringParameter("exceptionDesc", exceptionDesc);
		if (!StringUtil.isEmpty(exceptionId))
			params.addQueryStringParameter("exceptionId", exceptionId);

		params.addQueryStringParameter("lastImage", lastImage);

		// Same upload path as uploadIdCardImage: the buffer is copied, sent as part "uploadify",
		// and parsed or wrapped as an error for the listener.
		byte[] buffer = baos.toByteArray();
		ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer);

		params.addBodyParameter("uploadify", inputStream, buffer.length, "voucher.png", "image/png");

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
		{
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				Gson gson = new Gson();
				UploadVoucherImageResponse response = gson.fromJson(responseInfo.result, UploadVoucherImageResponse.class);
				listener.OnReceive(response);
			}

			@Override
			public void onFailure(HttpException exception, String error)
			{
				UploadVoucherImageResponse response = new UploadVoucherImageResponse();
				RespStatusEntity respStatus = new RespStatusEntity();
				respStatus.setStatusDesc(error);
				response.setRespStatus(respStatus);
				listener.OnReceive(response);
			}

		});

		try
		{
			baos.close();
			inputStream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void loadVoucherInfo(String orderNumber, String voucherType, JsonObjectListener<GetVoucherResponse> listener)
	{
		String url = getHttpUrl(R.string.url_download_vocherinfo);

		// Order number and voucher type select the voucher record through the query string.
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.add("orderNumber", orderNumber);
		params.add("voucherType", voucherType);

		client.get(url, params, listener);

	}

	@Override
	public void getMasterList(String masterId, int pageNumber, JsonObjectListener<MasterListResponse> listener)
	{
		String url = getHttpUrl(R.string.url_get_masterlist);

		// Paged GET. The page number goes out as a decimal string.
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.add("masterId", masterId);
		params.add("pageNumber", Integer.toString(pageNumber));

		client.get(url, params, listener);

	}

	@Override
	public void distributeOrder(List orderList, String masterId, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		// The untyped order list and the target master id are wrapped together in a single posted
		// entity.
		DistrOrderEntity distrOrderEntity = new DistrOrderEntity(orderList, masterId);
		String url = getHttpUrl(R.string.url_upload_distributeorder);
		client.post(url, distrOrderEntity, listener);
	}

	@Override
	public void viewMasterOrderProcess(String orderNumber, int orderClassId, JsonObjectListener<OrderProcessViewResponse> listener)
	{
		// Same query parameters as getOrderProcess, but a different endpoint and response type.
		String url = getHttpUrl(R.string.url_get_view_process);

		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.add("orderNumber", orderNumber);
		params.add("orderClass", String.valueOf(orderClassId));

		client.get(url, params, listener);
	}

	@Override
	public void applyBalance(List orderList, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		// Only the order list is posted, with no master id.
		ApplyBalanceEntity applyBalanceEntity = new ApplyBalanceEntity(orderList);
		String url = getHttpUrl(R.string.url_apply_balance);
		client.post(url, applyBalanceEntity, listener);
	}

	@Override
	public void getAccountBalance(String masterId, String time, int pageNumber, JsonObjectListener<AccountBalanceResponse> listener)
	{
		String url = getHttpUrl(R.string.url_get_account_balance);
		// The master id, time filter and page number all go in the query string.
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.add("masterId", masterId);
		params.add("time", time);
		params.add("pageNumber", String.valueOf(pageNumber));
		client.get(url, params, listener);

	}

	@Override
	public void getBillOrders(String masterId, String batch, int pageNumber, JsonObjectListener<BillOrdersResponse> listener)
	{
		String url = getHttpUrl(R.string.url_get_bill_orders);
		// Same shape as getAccountBalance, but filtered by batch instead of time.
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.add("masterId", masterId);
		params.add("batch", batch);
		params.add("pageNumber", String.valueOf(pageNumber));
		client.get(url, params, listener);

	}

	@Override
	public void addMaster(String parentId, String masPhone, String masName, JsonObjectListener<OpteratorResponseImpl> listener)
	{
		String url = getHttpUrl(R.string.url_add_master);
		// The parent id and the new master's phone and name are posted as one entity.
		AddMasterEntity addMasterEntity = new AddMasterEntity(parentId, masPhone, masName);
		client.post(url, addMasterEntity, listener);

	}

	@Override
	public void moveMaster(String id, JsonObjectListener<OpteratorResponseImpl> listener)
	{
				// The id travels only in the URL path. The POST carries no body entity.
				String url = getHttpUrl(R.string.url_move_master,id);
				client.post(url, listener);

	}

	@Override
	public void getBankList(JsonObjectListener<BankInfoResponse> listener)
	{
		// Plain GET for the bank list, with no parameters.
		String url = getHttpUrl(R.string.url_get_bank_list);
		client.get(url, listener);
		
	}

}
