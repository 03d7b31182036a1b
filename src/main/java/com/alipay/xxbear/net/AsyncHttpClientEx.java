/*
 * Extends the loopj AsyncHttpClient with a post that serializes any object to JSON with Gson and
 * sends it as the request body. It also gives each request its own child HTTP context.
 */
package com.alipay.xxbear.net;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.nio.charset.Charset;

/**
 * AsyncHttpClient that can also post an object as a JSON body.
 */
public class AsyncHttpClientEx extends AsyncHttpClient {
	/**
	 * Used both as the body entity's Content-Type and as the contentType argument of the base
	 * post.
	 */
	private static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";

	/**
	 * The body is new Gson().toJson(entity) in UTF-8; null fields are left out.
	 */
	public RequestHandle post(String url, Object entity, ResponseHandlerInterface listener) {
		ByteArrayEntity body = new ByteArrayEntity(new Gson().toJson(entity).getBytes(Charset.forName("UTF-8")));
		body.setContentType(JSON_CONTENT_TYPE);
		// A null Context means the request is not grouped under any Context, so
		// cancelRequests(context) does not reach it.
		return post(null, url, body, JSON_CONTENT_TYPE, listener);
	}

	/**
	 * Each request runs in its own context over the shared one, so requests running at the same
	 * time do not take one another's connection from it.
	 */
	@Override
	protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
			HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
		// The child context reads the attributes of the shared one but keeps its own writes to
		// itself.
		return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
				responseHandler, context);
	}
}
