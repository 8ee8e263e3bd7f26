/*
 * Stand-in for okhttputils' HttpHeaders (com.lzy.okhttputils is not served): the headers of one
 * request, in the order they were put.
 */
package com.lzy.okhttputils.model;

import java.util.LinkedHashMap;

public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
