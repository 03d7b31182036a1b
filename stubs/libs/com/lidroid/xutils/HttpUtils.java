// Stand-in for xUtils' HttpUtils: send() hands the request on to android-async-http and calls the
// callback back on the main thread (status 300 or more counts as a failure, as in xUtils).
package com.lidroid.xutils;

import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.nio.charset.Charset;

public class HttpUtils {

    private final AsyncHttpClient mClient = new AsyncHttpClient();

    /** POST is the only method there is. */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<String> callBack) {
        // The method argument is ignored and a POST is always sent, whereas xUtils sends the
        // request with the HTTP method it is given.
        mClient.post(params.getUrlWithQueryString(url), params.getBodyParams(),
                new AsyncHttpResponseHandler(Looper.getMainLooper()) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        ResponseInfo<String> responseInfo = new ResponseInfo<String>();
                        responseInfo.result = responseBody == null ? "" : new String(responseBody, Charset.forName("UTF-8"));
                        callBack.onSuccess(responseInfo);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        callBack.onFailure(new HttpException(error), error.getMessage());
                    }
                });
    }
}
