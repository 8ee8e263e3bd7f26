/*
 * Stand-in for the lock SDK's Error (com.ttlock.bl.sdk is not served): the result of a lock
 * operation, as the callbacks report it.
 */
package com.ttlock.bl.sdk.entity;

public enum Error {
    SUCCESS,
    LOCK_CRC_CHECK_ERROR,
    LOCK_NO_FREE_MEMORY,
    LOCK_PASSWORD_EXIST,
    LOCK_PASSWORD_LENGTH_INVALID,
    LOCK_RECORD_NOT_EXIST,
    LOCK_CONNECT_FAIL,
    LOCK_ADMIN_CHECK_ERROR,
    LOCK_KEY_FLAG_INVALID,
    LOCK_USER_TIME_EXPIRED,
    LOCK_FROZEN
}
