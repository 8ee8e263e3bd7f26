package com.quavatec.android.client.model;

import java.util.ArrayList;

/**
 * Server reply of wirelessKeyboardList: the lock's wireless keypads, with errorCode and alert.
 */
public class WirelessKeyboardListObj extends Error {
    public ArrayList<WirelessKeyboardObj> list;
}
