/*
 * Pairs the operation that ran with the lock SDK's Error for it. The import makes Error here the
 * SDK type, not the model Error of this package.
 */
package com.quavatec.android.client.model;

import com.quavatec.android.client.enumtype.Operation;
import com.ttlock.bl.sdk.entity.Error;

/**
 * EventBus event with the result of a lock operation.
 */
public class LockOperationEvent {
    private Operation event;
    private Error error;

    public LockOperationEvent(Operation event, Error error) {
        this.event = event;
        this.error = error;
    }

    public Operation getEvent() {
        return event;
    }

    public Error getError() {
        return error;
    }
}
