package com.quavatec.android.client.vm;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;

import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.WirelessKeyboardListActivity;
import com.quavatec.android.client.model.WirelessKeyboardListObj;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wireless keypads of the list screen's door key, as the server lists them, and whether there
 * are none.
 */
public class WirelessKeyboardListViewModel {

    public final ObservableArrayList<WirelessKeyboardObj> items = new ObservableArrayList<>();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    private final WirelessKeyboardListActivity activity;

    public WirelessKeyboardListViewModel(WirelessKeyboardListActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the items with the server's list for the lock of activity.mDoorkey.
     */
    public void loadData() {
        if (!NetworkUtil.isNetConnected()) return;
        RetrofitAPIManager.provideClientApi().wirelessKeyboardList(activity.mDoorkey.getLockId()).enqueue(new Callback<WirelessKeyboardListObj>() {
            @Override
            public void onResponse(Call<WirelessKeyboardListObj> call, Response<WirelessKeyboardListObj> response) {
                if (response.code() == 200) {
                    WirelessKeyboardListObj body = response.body();
                    if (body.errorCode == 0) {
                        items.clear();
                        if (body.list != null) items.addAll(body.list);
                        empty.setValue(items.isEmpty());
                    } else {
                        CommonUtils.showLongMessage(body.alert);
                    }
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(Call<WirelessKeyboardListObj> call, Throwable t) {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
}
