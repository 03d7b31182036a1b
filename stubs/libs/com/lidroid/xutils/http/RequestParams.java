// Stand-in for xUtils' RequestParams: keeps query string parameters (sent in the URL) and stream
// body parameters (sent as multipart file parts) in android-async-http form for HttpUtils.send.
package com.lidroid.xutils.http;

import com.loopj.android.http.AsyncHttpClient;

import java.io.InputStream;

public class RequestParams {

    private final com.loopj.android.http.RequestParams mQueryParams = new com.loopj.android.http.RequestParams();

    private final com.loopj.android.http.RequestParams mBodyParams = new com.loopj.android.http.RequestParams();

    public void addQueryStringParameter(String name, String value) {
        mQueryParams.put(name, value);
    }

    /** The length is not needed: android-async-http reads the stream to its end. */
    public void addBodyParameter(String key, InputStream stream, long length, String fileName, String mimeType) {
        mBodyParams.put(key, stream, fileName, mimeType);
    }

    /** Used by HttpUtils.send: the url with the query string parameters appended. */
    public String getUrlWithQueryString(String url) {
        return AsyncHttpClient.getUrlWithQueryString(true, url, mQueryParams);
    }

    /** Used by HttpUtils.send: the body parameters. */
    public com.loopj.android.http.RequestParams getBodyParams() {
        return mBodyParams;
    }
}
