/*
 * Holds a response's error code and alert text as public fields; errorCode defaults to 0.
 */
package com.quavatec.android.client.model;

public class ResponseResult {
    public int errorCode;
    public String alert;
}
