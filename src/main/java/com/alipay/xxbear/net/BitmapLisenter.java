/*
 * Turns an asynchronous HTTP response into a Bitmap delivered to one abstract callback; failures
 * and bodies under two bytes deliver null.
 */
package com.alipay.xxbear.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public abstract class BitmapLisenter extends AsyncHttpResponseHandler{
	@Override
    public void onFailure(int statusCode, Header[] headers,
    		byte[] responseBody, Throwable error) {
    	onReceive(null);
    };
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if(responseBody == null || responseBody.length < 2){//空输出
            onReceive(null);
        }else{
        	// decodeByteArray returns null for bytes it cannot decode, so onReceive can still get
        	// null after a success.
        	Bitmap bitmap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
        	onReceive(bitmap);
        }
    };
    public abstract void onReceive(Bitmap bitmap);
}
