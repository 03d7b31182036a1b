// Stand-in for xUtils' HttpException: the failure handed to RequestCallBack.onFailure
// (an HTTP status of 300 or more, or the request's own error).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(Throwable cause) {
        super(cause);
    }
}
