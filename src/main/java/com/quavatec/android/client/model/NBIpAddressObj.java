package com.quavatec.android.client.model;

/**
 * One NB-IoT platform address, kept by AppCache.setNBData.
 */
public class NBIpAddressObj {
    public String ip;
    public int port;
}
