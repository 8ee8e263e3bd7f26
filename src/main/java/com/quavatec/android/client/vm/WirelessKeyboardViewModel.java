package com.quavatec.android.client.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.databinding.ObservableArrayList;

import com.ttlock.bl.sdk.wirelesskeyboard.model.WirelessKeypad;

/**
 * The wireless keypads found by a scan, one entry per keypad address.
 */
public class WirelessKeyboardViewModel extends AndroidViewModel {

    public final ObservableArrayList<WirelessKeypad> items = new ObservableArrayList<>();

    public WirelessKeyboardViewModel(Application application) {
        super(application);
    }

    /**
     * A keypad seen again replaces its earlier entry, so its signal and mode stay current.
     */
    public void updateData(WirelessKeypad keypad) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAddress().equals(keypad.getAddress())) {
                items.set(i, keypad);
                return;
            }
        }
        items.add(keypad);
    }
}
