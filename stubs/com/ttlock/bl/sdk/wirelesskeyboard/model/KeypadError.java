/*
 * Stand-in for the lock SDK's KeypadError (com.ttlock.bl.sdk is not served): why a wireless keypad
 * could not be initialised.
 */
package com.ttlock.bl.sdk.wirelesskeyboard.model;

public enum KeypadError {
    KEYPAD_NOT_FOUND,
    NOT_IN_SETTING_MODE,
    FACTORY_DATE_MISMATCH,
    INIT_FAILED
}
