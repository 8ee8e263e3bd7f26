package com.quavatec.android.client.model;

/**
 * Three distinct int codes, 1 to 3, for timeout, request success and connect timeout.
 */
public class HandleMessage {
    public final static int TIMEOUT = 1;
    public final static int REQUESTSUCCESS = 2;
    public final static int CONNECTTIMEOUT = 3;
}
