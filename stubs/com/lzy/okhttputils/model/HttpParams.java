/*
 * Stand-in for okhttputils' HttpParams (com.lzy.okhttputils is not served): the form fields of one
 * request, in the order they were put.
 */
package com.lzy.okhttputils.model;

import java.util.LinkedHashMap;

public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
