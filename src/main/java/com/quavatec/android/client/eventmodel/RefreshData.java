package com.quavatec.android.client.eventmodel;

/**
 * EventBus event asking a screen to reload the named data.
 */
public enum RefreshData {
    ATTENDANCE
}
