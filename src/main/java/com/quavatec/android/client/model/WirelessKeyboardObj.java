/*
 * Carries a wireless keyboard's id, name, MAC address and number as public serializable fields.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

public class WirelessKeyboardObj extends Error  implements Serializable {
    public int wirelessKeyboardId;
    public String wirelessKeyboardName;
    public String wirelessKeyboardMac;
    public String wirelessKeyboardNumber;
}
