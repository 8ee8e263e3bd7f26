/*
 * Stand-in for the lock SDK's WirelessKeypad (com.ttlock.bl.sdk is not served): a wireless keypad
 * found by a scan. Serializable only, as the app passes it as an Intent extra.
 */
package com.ttlock.bl.sdk.wirelesskeyboard.model;

import java.io.Serializable;

public class WirelessKeypad implements Serializable {

    private final String name;
    private final String address;
    private final int rssi;
    private final boolean settingMode;

    public WirelessKeypad(String name, String address, int rssi, boolean settingMode) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.settingMode = settingMode;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isSettingMode() {
        return settingMode;
    }
}
