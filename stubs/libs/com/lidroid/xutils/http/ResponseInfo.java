// Stand-in for xUtils' ResponseInfo: carries the response body (as the app reads it) in result.
package com.lidroid.xutils.http;

/**
 * Holds only the body, whereas xUtils' ResponseInfo also carries the status code and headers.
 */
public class ResponseInfo<T> {

    public T result;
}
