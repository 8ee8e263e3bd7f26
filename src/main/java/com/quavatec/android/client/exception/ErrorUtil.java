package com.quavatec.android.client.exception;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the message of a failed server reply: its alert, else its description, else a general
 * failure text.
 */
public class ErrorUtil {

    public static void showErrorMsg(String json) {
        try {
            showErrorMsg(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
        }
    }

    public static void showErrorMsg(JSONObject json) {
        String msg = json.optString("alert");
        if (msg.isEmpty()) {
            msg = json.optString("description");
        }
        if (msg.isEmpty()) {
            CommonUtils.showLongMessage(R.string.words_operator_fail);
        } else {
            CommonUtils.showLongMessage(msg);
        }
    }
}
