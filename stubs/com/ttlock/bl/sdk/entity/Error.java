/*
 * Stand-in for the lock SDK's Error (com.ttlock.bl.sdk is not served): the result of a lock
 * operation, as the callbacks report it.
 */
package com.ttlock.bl.sdk.entity;

public enum Error {
    SUCCESS("success"),
    LOCK_CRC_CHECK_ERROR("CRC error"),
    LOCK_NO_FREE_MEMORY("no free memory in the lock"),
    LOCK_PASSWORD_EXIST("the passcode already exists in the lock");

    private final String description;

    Error(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
