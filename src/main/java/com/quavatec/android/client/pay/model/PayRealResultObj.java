package com.quavatec.android.client.pay.model;

/**
 * The result of a rent payment, pushed as a custom message and posted to EventBus.
 */
public class PayRealResultObj {
}
