package com.quavatec.android.client.model;

/**
 * A gateway; also the reply of /plug/isBindSuccess.
 */
public class Plug extends Error {
    private int plugId;

    public int getPlugId() {
        return plugId;
    }
}
