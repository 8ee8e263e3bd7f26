package com.quavatec.android.client.model;

/**
 * A gateway (checked when picked for a transfer); also the reply of /plug/isBindSuccess.
 */
public class Plug extends Error {
    private int plugId;
    private String plugName;
    public boolean checked;

    public int getPlugId() {
        return plugId;
    }

    public String getPlugName() {
        return plugName;
    }
}
