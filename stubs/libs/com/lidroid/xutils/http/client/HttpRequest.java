// Stand-in for xUtils' HttpRequest: only holds the method enum; the app only sends POST.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        /**
         * xUtils' enum also has GET, PUT, DELETE and other methods.
         */
        POST
    }
}
