package com.quavatec.android.client.model;

/**
 * Reply of /point/getPointNumber.
 */
public class Point extends Error {
    public int pointNumber;
}
