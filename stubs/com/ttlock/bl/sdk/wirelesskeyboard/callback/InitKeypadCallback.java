/*
 * Stand-in for the lock SDK's InitKeypadCallback (com.ttlock.bl.sdk is not served): the result of
 * pairing a wireless keypad with a lock; on success the keypad's feature bits.
 */
package com.ttlock.bl.sdk.wirelesskeyboard.callback;

import com.ttlock.bl.sdk.wirelesskeyboard.model.KeypadError;

public interface InitKeypadCallback {
    void onInitKeypadSuccess(int specialValue);

    void onFail(KeypadError error);
}
