/*
 * Stand-in for the lock SDK's Feature constants (com.ttlock.bl.sdk is not served): one bit each in
 * a lock's special value (VirtualKey.getFeature()).
 */
package com.ttlock.bl.sdk.constant;

public class Feature {
    public static final int PASSCODE = 1;
    public static final int IC = 1 << 1;
    public static final int FINGER_PRINT = 1 << 2;
    public static final int WRIST_BAND = 1 << 3;
    public static final int AUTO_LOCK = 1 << 4;
    public static final int MANUAL_LOCK = 1 << 6;
    public static final int GET_ADMIN_CODE = 1 << 8;
    public static final int FREEZE_LOCK = 1 << 10;
    public static final int AUDIO_MANAGEMENT = 1 << 12;
    public static final int NB_LOCK = 1 << 13;
    public static final int SHOW_PASSCODE = 1 << 15;
    public static final int GATEWAY_UNLOCK = 1 << 16;
    public static final int LAMP = 1 << 17;
    public static final int REMOTE_UNLOCK_SWITCH = 1 << 18;
    public static final int PASSAGE_MODE = 1 << 22;
    public static final int PASSAGE_MODE_AND_AUTO_LOCK_AND_CAN_CLOSE = 1 << 23;
    public static final int WIRELESS_KEYBOARD = 1 << 24;
}
