/*
 * Stand-in for the lock SDK's Error (com.ttlock.bl.sdk is not served): the result of a lock
 * operation, as the callbacks report it.
 */
package com.ttlock.bl.sdk.entity;

public enum Error {
    SUCCESS("success"),
    LOCK_CRC_CHECK_ERROR("CRC error"),
    LOCK_NO_FREE_MEMORY("no free memory in the lock"),
    LOCK_PASSWORD_EXIST("the passcode already exists in the lock"),
    LOCK_PASSWORD_LENGTH_INVALID("a passcode has 4 to 9 digits"),
    LOCK_RECORD_NOT_EXIST("no such card, fingerprint or passcode in the lock"),
    LOCK_CONNECT_FAIL("the lock is not connected"),
    LOCK_ADMIN_CHECK_ERROR("the admin data does not match the lock"),
    LOCK_KEY_FLAG_INVALID("the key is no longer valid on the lock"),
    LOCK_USER_TIME_EXPIRED("the key is outside its period"),
    LOCK_FROZEN("the lock is frozen");

    private final String description;

    Error(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
