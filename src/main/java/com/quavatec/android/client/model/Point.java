package com.quavatec.android.client.model;

/**
 * Reply of /point/getPointNumber; also one record of /point/listRecord, whose pointNumber is the
 * points it gave (or took, when negative).
 */
public class Point extends Error {
    public int pointNumber;
    public String description;
}
