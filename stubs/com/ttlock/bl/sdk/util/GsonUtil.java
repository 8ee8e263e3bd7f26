/*
 * Stand-in for the lock SDK's GsonUtil (com.ttlock.bl.sdk is not served): JSON to and from objects
 * through Gson, with the members the app calls.
 */
package com.ttlock.bl.sdk.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T toObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T toObject(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
