package com.quavatec.android.client.enumtype;

/**
 * The Bluetooth operation waiting to run on a lock once it is connected.
 */
public enum Operation {
    CLICK_UNLOCK,
    UNLOCK,
    LOCK,
    LOCKCAR_UP,
    LOCKCAR_DOWN,
    REMOTE_CONTROL_KEY,
    ADD_IC_CARD,
    ADD_FR,
    DELETE_IC_CARD,
    DELETE_FR,
    ADD_PASSWORD,
    SET_ADMIN_KEYBOARD_PASSWORD,
    SET_DELETE_PASSWORD,
    GET_ADMIN_CODE,
    SET_WRIST_BAND_KEY,
    READ_LOCK_TIME,
    SET_LOCK_TIME,
    QUERY_AUDIO_STATUS,
    MODIFY_AUDIO_STATUS,
    SHOW_SCREEN_PASSCODE_STATUS,
    FREEZE_LOCK,
    RESET_LOCK,
    READ_DEVICE_INFO,
    GET_OPERATE_LOG
}
