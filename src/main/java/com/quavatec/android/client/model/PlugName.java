package com.quavatec.android.client.model;

/**
 * One gateway bound to a lock, as listed by /room/plugListByLockId; only the count is used.
 */
public class PlugName {
}
