package com.quavatec.android.client.model;

/**
 * The common part of every server reply: errorCode 0 means success, otherwise alert holds the
 * message to show.
 */
public class Error {
    public int errorCode;
    public String alert;
}
