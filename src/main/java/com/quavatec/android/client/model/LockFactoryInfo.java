package com.quavatec.android.client.model;

/**
 * Reply of /room/getFactoryDate; factoryDate is "yyyyMMdd".
 */
public class LockFactoryInfo extends Error {
    public String factoryDate;
}
