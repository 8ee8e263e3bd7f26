package com.quavatec.android.client.model;

import java.util.List;

/**
 * Server reply of ApiService.wirelessKeyboardList: the lock's wireless keypads.
 */
public class WirelessKeyboardListObj extends Error {
    public List<WirelessKeyboardObj> list;
}
