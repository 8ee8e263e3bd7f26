package com.quavatec.android.client.model;

/**
 * Server reply of the ApiService call that returns it; only errorCode and alert are read.
 */
public class WirelessKeyboardListObj extends Error {
}
