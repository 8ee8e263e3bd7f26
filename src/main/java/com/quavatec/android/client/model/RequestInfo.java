package com.quavatec.android.client.model;

/**
 * The type handed to JsonCallback and DialogCallback; the callbacks read the raw response body
 * themselves, so it carries no fields.
 */
public class RequestInfo {
}
