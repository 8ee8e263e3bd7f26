/*
 * Public fields for a server error, with errorCode starting at -1 rather than 0.
 */
package com.quavatec.android.client.model;

public class ServerError {
    public int errorCode = -1;
    public String errorMsg;
    public String description;
    public String alert;

    /**
     * Leaves alert out of the text and labels the output Error.
     */
    @Override
    public String toString() {
        return "Error{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
