/*
 * Converts between JSON text and Java objects, building a new Gson for each call. Any parse or
 * serialization exception is caught, its stack trace printed, and a fallback value returned
 * instead.
 */
package com.alipay.xxbear.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {

    private final static String TAG = "GsonUtil";

    @SuppressWarnings("unchecked")
    public static <T> T jsonToEntity(String strJson, Class<?> clazzObj) {
        T objT = null;
        // Null or empty input returns null before Gson is built; the Type overload below has no
        // such check.
        if (strJson == null || strJson.equals("")) {
            return objT;
        }
        Gson mGson = new Gson();
        try {

            // The unchecked cast to T does nothing at runtime, so a caller assigning to the wrong
            // type fails at the assignment site.
            objT = (T) mGson.fromJson(strJson, clazzObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return objT;
    }

    public static <T> T jsonToEntity(String strJson, Type type) {
        T objT = null;
        Gson mGson = new Gson();
        try {
            objT = mGson.fromJson(strJson, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return objT;
    }

    public static String entityToJson(Object object) {
        // Starts as an empty string, so a failed toJson returns "" rather than null.
        String json = "";
        try {
            json = new Gson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

}
