package com.alipay.xxbear.net;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.entity.ByteArrayEntity;

import java.nio.charset.Charset;

/**
 * AsyncHttpClient that can also post an object as a JSON body.
 */
public class AsyncHttpClientEx extends AsyncHttpClient {
	private static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";

	/**
	 * The body is new Gson().toJson(entity) in UTF-8; null fields are left out.
	 */
	public RequestHandle post(String url, Object entity, ResponseHandlerInterface listener) {
		ByteArrayEntity body = new ByteArrayEntity(new Gson().toJson(entity).getBytes(Charset.forName("UTF-8")));
		body.setContentType(JSON_CONTENT_TYPE);
		return post(null, url, body, JSON_CONTENT_TYPE, listener);
	}
}
