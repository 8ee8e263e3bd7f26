/*
 * Lists wireless keypads found over Bluetooth and adds the one the user taps to the lock in the
 * passed-in VirtualKey. Setup reads the key from the intent and builds the list. It then scans
 * once location permission is granted, or asks for Bluetooth first and resumes the scan in
 * onActivityResult. Scan results go into the view model's items, which the adapter shares. A tap
 * starts a chain: fetch the lock's factory date from the server, initialize the keypad with the
 * lock MAC and that date, merge the returned special value into the key, register the keypad on
 * the server, then open a success or failure screen, with the progress dialog pd spanning the
 * whole chain.
 */
package com.quavatec.android.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.hxd.rvmvvmlib.CommomRvAdapter;
import com.hxd.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityScanWirelessKeyboardBinding;
import com.quavatec.android.client.databinding.ItemScanKeypadBinding;
import com.quavatec.android.client.model.LockFactoryInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.vm.WirelessKeyboardViewModel;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.wirelesskeyboard.api.WirelessKeypadClient;
import com.ttlock.bl.sdk.wirelesskeyboard.callback.InitKeypadCallback;
import com.ttlock.bl.sdk.wirelesskeyboard.callback.ScanKeypadCallback;
import com.ttlock.bl.sdk.wirelesskeyboard.model.KeypadError;
import com.ttlock.bl.sdk.wirelesskeyboard.model.WirelessKeypad;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 扫描添加无线键盘
 *
 */

public class ScanWirelessKeyboardActivity extends BaseActivity {
    private ActivityScanWirelessKeyboardBinding binding;
    private WirelessKeyboardViewModel mViewModel;
    /**
     * Built over mViewModel.items, so rows follow whatever the scan callback adds to the view
     * model.
     */
    private CommomRvAdapter<WirelessKeypad> adapter;
    /**
     * Read from the intent on each init; its lock id and MAC feed both server calls and the keypad
     * initialization, and its special value is updated in place when a keypad is initialized.
     */
    private VirtualKey mDoorkey;
    /**
     * Body of the last successful add response, passed on to the success screen.
     */
    private WirelessKeyboardObj wirelessKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_wireless_keyboard);
        // onNewIntent calls init too, so a relaunch with a different key reruns the whole setup on
        // this instance.
        init(getIntent());

    }

    /**
     * The key travels as a serializable extra under the VirtualKey class name, which is the name
     * init reads it back with.
     */
    public static void launch(Activity activity, VirtualKey mDoorkey) {
        Intent intent = new Intent(activity, ScanWirelessKeyboardActivity.class);
        intent.putExtra(VirtualKey.class.getName(), mDoorkey);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.select_wireless_keyboard);
        // The keypad client is prepared before the Bluetooth check and before any scan that uses
        // it.
        WirelessKeypadClient.getDefault().prepareBTService(this);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        LogUtil.d("mDoorkey:" + mDoorkey);
        // initView must run before the scan starts, because it creates mViewModel, which the scan
        // callback writes into.
        initView();
        if (WirelessKeypadClient.getDefault().isBLEEnabled(this)) {
            doScanDevice();
        } else {
            // When Bluetooth is off, no scan starts here; onActivityResult starts it once the user
            // accepts.
            WirelessKeypadClient.getDefault().requestBleEnable(this);
        }

    }

    /**
     * Each call replaces the view model and adapter, so a repeated init starts from a new item
     * list.
     */
    private void initView() {
        getToolBar().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ScanWirelessKeyboardActivity.this));
        mViewModel = new WirelessKeyboardViewModel(getApplication());
        adapter = new CommomRvAdapter<WirelessKeypad>(mViewModel.items, R.layout.item_scan_keypad) {
            @Override
            public void onBind(CommomViewHolder holder, final WirelessKeypad item, int i) {
                ItemScanKeypadBinding itemBinding = (ItemScanKeypadBinding) holder.getItemBinding();
                itemBinding.setName(item.getName());
                itemBinding.setIsAdable(item.isSettingMode());
                // RSSI buckets: below -70 is weak, -70 to -51 is medium, -50 and above is strong;
                // for example -65 is not below -70 but is below -50, so it shows as medium.
                int signDraw;
                if (item.getRssi() < -70)
                    signDraw = R.mipmap.signal_weak;
                else if (item.getRssi() < -50)
                    signDraw = R.mipmap.signal_medium;
                else signDraw = R.mipmap.signal_strong;

                Drawable drawable = mContext.getResources().getDrawable(signDraw);
                // setCompoundDrawables draws with the drawable's own bounds, so without this the
                // icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                itemBinding.tvSignal.setCompoundDrawables(drawable, null, null, null);
                itemBinding.tvSignal.setText(String.valueOf(item.getRssi()));

                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.d("连接:" + this);
                        getFactoryDate(item);
                    }
                });
                // Applies the bound values at once, so a recycled row does not show the previous
                // keypad's name or signal.
                holder.getItemBinding().executePendingBindings();
            }

        };

        binding.setViewModel(mViewModel);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing unless the network is up and a key is present. Every failure path cancels the
     * dialog and shows a message. On success, control passes to initKeypad with the dialog still
     * showing.
     */
    private void getFactoryDate(final WirelessKeypad item) {
        if (NetworkUtil.isNetConnected()) {
            if (mDoorkey != null) {
                Call<LockFactoryInfo> call = RetrofitAPIManager.provideClientApi().getFactoryDate(mDoorkey.getLockId());
                // The dialog stays open on success through initKeypad and is cancelled in
                // addKeypad. Every error branch here cancels it itself.
                pd.show();
                call.enqueue(new Callback<LockFactoryInfo>() {
                    @Override
                    public void onResponse(Call<LockFactoryInfo> call, Response<LockFactoryInfo> response) {
                        if (response.code() == 200) {
                            LockFactoryInfo factoryInfo = response.body();
                            if (factoryInfo.errorCode == 0) {
                                if (TextUtils.isEmpty(factoryInfo.factoryDate)) {
                                    // An empty factory date is replaced with "19700101", so
                                    // initializeKeypad always receives a date string.
                                    factoryInfo.factoryDate = "19700101";
                                }
                                initKeypad(factoryInfo, item);
                            } else {
                                pd.cancel();
                                CommonUtils.showLongMessage(factoryInfo.alert);
                            }
                        } else {
                            pd.cancel();
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);

                        }
                    }

                    @Override
                    public void onFailure(Call<LockFactoryInfo> call, Throwable t) {
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);

                    }
                });
            }
        }
    }

    /**
     * Registers the keypad with the lock id, the key name, the keypad's name and address, and the
     * special value from initialization. The dialog is cancelled on every outcome. An HTTP error,
     * a call failure or no network opens the failure screen, while a non-zero errorCode only shows
     * the server's alert and leaves the user here.
     */
    private void addKeypad(final WirelessKeypad item, int specialValue) {
        if (NetworkUtil.isNetConnected()) {
            Call<WirelessKeyboardObj> call = RetrofitAPIManager.provideClientApi().addWirelessKeyboard(mDoorkey.getLockId(), getKeyName(mDoorkey), item.getName(), item.getAddress(), specialValue
            );
            call.enqueue(new Callback<WirelessKeyboardObj>() {
                @Override
                public void onResponse(Call<WirelessKeyboardObj> call, Response<WirelessKeyboardObj> response) {
                    pd.cancel();
                    if (response.code() == 200) {
                        wirelessKeyboard = response.body();
                        if (wirelessKeyboard.errorCode == 0) {
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            // The name is set to the same getKeyName value that was sent in the
                            // request.
                            wirelessKeyboard.wirelessKeyboardName = getKeyName(mDoorkey);
                            AddKeypadSuccessAndNameActivity.launch(ScanWirelessKeyboardActivity.this, wirelessKeyboard, mDoorkey);
                        } else {
                            CommonUtils.showLongMessage(wirelessKeyboard.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        KeypadAddFailedActivity.launch(ScanWirelessKeyboardActivity.this, item, mDoorkey);
                    }
                }

                @Override
                public void onFailure(Call<WirelessKeyboardObj> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    KeypadAddFailedActivity.launch(ScanWirelessKeyboardActivity.this, item, mDoorkey);
                }
            });
        } else {
            pd.cancel();
            KeypadAddFailedActivity.launch(ScanWirelessKeyboardActivity.this, item, mDoorkey);
        }
    }

    /**
     * Runs the SDK initialization against the lock's MAC. Only success continues to addKeypad.
     * Failure cancels the dialog and goes back to the guide screen.
     */
    private void initKeypad(final LockFactoryInfo factoryInfo, final WirelessKeypad item) {
        WirelessKeypadClient.getDefault().initializeKeypad(item, mDoorkey.getLockMac(), factoryInfo.factoryDate, new InitKeypadCallback() {
            @Override
            public void onInitKeypadSuccess(int specialValue) {
                // Bitwise OR keeps bits already set: an existing value of 0b0001 with a
                // specialValue of 0b0100 becomes 0b0101. The server receives only the new
                // specialValue, not the merged one.
                int v = mDoorkey.getWirelessKeyboardSpecialValue() | specialValue;
                mDoorkey.setWirelessKeyboardSpecialValue(v);
                addKeypad(item, specialValue);
            }

            @Override
            public void onFail(KeypadError error) {
                LogUtil.d("error:" + error);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
                AddWirelessKeyboardGuideActivity.launch(ScanWirelessKeyboardActivity.this, mDoorkey);
            }
        });
    }


    /**
     * Scanning always goes through the permission request first.
     */
    private void doScanDevice() {
        getPermission();
    }

    private void getPermission() {
        // Android requires location permission for Bluetooth LE scanning, so the scan starts only
        // in onGranted.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                WirelessKeypadClient.getDefault().startScanKeyboard(new ScanKeypadCallback() {
                    @Override
                    public void onScanKeyboardSuccess(WirelessKeypad keypad) {
                        // Each keypad found is handed to the view model, whose items list the
                        // adapter displays.
                        mViewModel.updateData(keypad);
                    }

                    @Override
                    public void onScanFailed(int errorCode) {

                    }
                });
            }

            @Override
            public void onDenied(String permission) {
                // Denial shows a reminder and does not start a scan.
                CommonUtils.showLongMessage(R.string.words_position_remind);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bluetooth was switched on after the enable request
        if (requestCode == 1 && resultCode == RESULT_OK) {
            doScanDevice();
        }
    }
}
