package com.quavatec.android.client.model;

/**
 * Model and revisions of a lock, sent by ScienerApi.lockUpdate.
 */
public class LockVersionInfo {
    public String modelNum;
    public String hardwareRevision;
    public String firmwareRevision;
}
