/*
 * Fetches the wireless keypads of one lock from the server and exposes them to bound views.
 * loadData reads the lock from the activity's intent and enqueues the list request. On a good
 * reply it refills items and then sets empty. A transport error, a bad HTTP status or an error
 * code in the reply only shows a message, and items and empty keep their previous values.
 */
package com.quavatec.android.client.vm;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.model.WirelessKeyboardListObj;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wireless keypads of the list screen's lock, loaded from the server.
 */
public class WirelessKeyboardListViewModel {

    /**
     * Bound list; on each successful load it is cleared and refilled as a whole, never merged.
     */
    public final ObservableArrayList<WirelessKeyboardObj> items = new ObservableArrayList<>();
    /**
     * Has no value until the first successful load; after that it is true when the load left items
     * with no entries.
     */
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    private final Activity activity;

    public WirelessKeyboardListViewModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the items with the server's list for the lock that the activity was started with
     * (its VirtualKey extra) and sets empty after it.
     */
    public void loadData() {
        // Offline, no request is made and no message is shown; the previous items and empty stay
        // as they were.
        if (!NetworkUtil.isNetConnected()) return;
        // The activity must have been started with a VirtualKey stored under its class name; the
        // lock id for the request is read from it.
        VirtualKey key = (VirtualKey) activity.getIntent().getSerializableExtra(VirtualKey.class.getName());
        RetrofitAPIManager.provideClientApi().wirelessKeyboardList(key.getLockId()).enqueue(new Callback<WirelessKeyboardListObj>() {
            @Override
            public void onResponse(Call<WirelessKeyboardListObj> call, Response<WirelessKeyboardListObj> response) {
                WirelessKeyboardListObj body = response.body();
                // Any status other than 200, or a reply with no body, is treated as a network
                // failure.
                if (response.code() != 200 || body == null) {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                } else if (body.errorCode != 0) {
                    // A nonzero error code from the server: its alert text is shown as it is.
                    CommonUtils.showLongMessage(body.alert);
                } else {
                    // Clearing first means that a reply without a list still empties the screen.
                    // For example, a lock with no keypads left ends with zero items and empty set
                    // to true.
                    items.clear();
                    if (body.list != null) items.addAll(body.list);
                    // empty is set only after items is complete, so observers of empty see the
                    // final list.
                    empty.setValue(items.isEmpty());
                }
            }

            @Override
            public void onFailure(Call<WirelessKeyboardListObj> call, Throwable t) {
                // A failed call gets the same message as a bad status and also leaves the list
                // untouched.
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
}
