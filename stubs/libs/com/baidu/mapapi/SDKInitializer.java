// Stand-in for the Baidu map SDK's SDKInitializer; the map SDK is not present here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        // Does nothing: there is no map SDK to set up.
    }
}
