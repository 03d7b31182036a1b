/*
 * Response handler base. A reply's bytes are decoded as UTF-8, parsed by Gson into the type
 * argument of the concrete subclass, and handed to OnReceive. HTTP failures and unreadable bodies
 * also end in OnReceive, with a response built by errorResponse, so callers handle every outcome
 * in that one method.
 */
package com.alipay.xxbear.net;

import com.alipay.xxbear.net.entity.RespStatusEntity;
import com.alipay.xxbear.net.response.OpteratorResponseImpl;
import com.google.gson.Gson;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns a JSON reply into the T named by the anonymous subclass and passes it on. A failed
 * request or an unreadable body still passes a T, one whose respStatus carries only an error
 * text, so getRespSuccess() is false and getRespDesc() tells why.
 */
public abstract class JsonObjectListener<T extends OpteratorResponseImpl> extends AsyncHttpResponseHandler {
	private static final String ERROR_DESC = "网络异常，请稍后重试";

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		T data = null;
		try {
			if (responseBody != null) {
				data = new Gson().fromJson(new String(responseBody, "UTF-8"), getResponseType());
			}
		} catch (Exception e) {
			// Any parse failure, such as malformed JSON or a reply of the wrong shape, is only
			// logged and leaves data null.
			e.printStackTrace();
		}
		// An empty body gives null from Gson, and is treated like a body that cannot be parsed.
		OnReceive(data != null ? data : errorResponse(ERROR_DESC));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// The HTTP status and the throwable are ignored; every failure gets the same text.
		OnReceive(errorResponse(ERROR_DESC));
	}

	private Type getResponseType() {
		// Works only when the concrete class extends JsonObjectListener directly with a concrete
		// type argument. An anonymous new JsonObjectListener<AreaInfoResponse>() {...} meets that,
		// and here yields AreaInfoResponse.class.
		return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	@SuppressWarnings("unchecked")
	private T errorResponse(String desc) {
		T data;
		try {
			Type type = getResponseType();
			if (type instanceof ParameterizedType) {
				// A parameterized T yields only its raw class, which is what newInstance can
				// build.
				type = ((ParameterizedType) type).getRawType();
			}
			// Needs an accessible no-argument constructor on T.
			data = ((Class<T>) type).newInstance();
		} catch (Exception e) {
			// Only reached if T cannot be built; the base response still answers both getters.
			data = (T) new OpteratorResponseImpl();
		}
		RespStatusEntity respStatus = new RespStatusEntity();
		respStatus.setStatusDesc(desc);
		// Only statusDesc is set; statusCode stays null.
		data.setRespStatus(respStatus);
		return data;
	}

	public abstract void OnReceive(T data);
}
