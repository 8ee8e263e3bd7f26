/*
 * Shown after adding a wireless keypad has failed, this screen lets the user send the keypad to
 * the server again, and every way back leads to WirelessKeyboardListActivity. launch packs the
 * keypad and door key into the intent, and onCreate's call to init reads them back under the same
 * keys, so both must change together. A tap goes through onClick to addKeypad, which posts the
 * lock id, a key name, the keypad's name and address, and a special value. On success
 * AddKeypadSuccessAndNameActivity opens; on any failure the upload button is enabled again.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAddFailedBinding;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.wirelesskeyboard.model.WirelessKeypad;

import retrofit2.Call;
import retrofit2.Response;

public class KeypadAddFailedActivity extends BaseActivity  {

    /**
     * Keypad read from the intent in init; its name and address are sent in addKeypad.
     */
    private WirelessKeypad wirelessKeypad;
    private ActivityAddFailedBinding binding;
    /**
     * Door key read from the intent. Its lock id, key name and special value go into the request,
     * and it is handed to every activity opened from here.
     */
    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_failed);
        init(getIntent());
    }

    public static void launch(Activity activity, WirelessKeypad keypad, VirtualKey doorkey) {
        Intent intent = new Intent(activity, KeypadAddFailedActivity.class);
        intent.putExtra(WirelessKeypad.class.getName(), keypad);
        intent.putExtra("mDoorkey", doorkey);
        activity.startActivity(intent);
    }


    public void init(Intent intent) {
        // Toolbar navigation, onBackPressed and the back key in dispatchKeyEvent all open
        // WirelessKeyboardListActivity with this same door key.
        getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WirelessKeyboardListActivity.launch(KeypadAddFailedActivity.this,mDoorkey);
            }
        });
        initActionBar(R.string.upload_data);
        mDoorkey = (VirtualKey) intent.getSerializableExtra("mDoorkey");
        wirelessKeypad = (WirelessKeypad) intent.getSerializableExtra(WirelessKeypad.class.getName());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        WirelessKeyboardListActivity.launch(this,mDoorkey);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back key down is consumed here and true is returned, so the list opens on the press.
        // Other keys and actions go to the default dispatch.
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                WirelessKeyboardListActivity.launch(KeypadAddFailedActivity.this,mDoorkey);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void onClick(View v) {
        // Disabled before the request so repeated taps cannot send duplicate add requests. Each way
        // that adds nothing makes it take taps again, for a retry.
        binding.upload.setClickable(false);
        addKeypad(wirelessKeypad, mDoorkey.getWirelessKeyboardSpecialValue());
    }

    /**
     * @describe 添加无线按键
     */
    private void addKeypad(WirelessKeypad wirelessKeypad, int specialValue) {
        // When offline, the button is made tappable again and nothing is sent or shown.
        if (!NetworkUtil.isNetConnected()) {
            binding.upload.setClickable(true);
            return;
        }
        RetrofitAPIManager.provideClientApi()
                .addWirelessKeyboard(mDoorkey.getLockId(), getKeyName(mDoorkey),
                wirelessKeypad.getName(), wirelessKeypad.getAddress(),
                        specialValue)
                .enqueue(new retrofit2.Callback<WirelessKeyboardObj>() {
                    @Override
                    public void onResponse(Call<WirelessKeyboardObj> call, Response<WirelessKeyboardObj> response) {
                        pd.cancel();
                        if (response.code() == 200) {
                            WirelessKeyboardObj wirelessKeyboardObj = response.body();
                            // Success needs both HTTP 200 and errorCode 0. The button stays
                            // disabled because the screen moves on.
                            if (wirelessKeyboardObj.errorCode == 0) {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                // The name stored on the result is the same getKeyName value that
                                // was sent in the request.
                                wirelessKeyboardObj.wirelessKeyboardName = KeypadAddFailedActivity.this.getKeyName(mDoorkey);
                                AddKeypadSuccessAndNameActivity.launch(KeypadAddFailedActivity.this, wirelessKeyboardObj, mDoorkey);
                            } else {
                                binding.upload.setClickable(true);
                                // A nonzero errorCode shows the server's alert text.
                                CommonUtils.showLongMessage(wirelessKeyboardObj.alert);
                            }
                        } else {
                            binding.upload.setClickable(true);
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    }

                    @Override
                    public void onFailure(Call<WirelessKeyboardObj> call, Throwable t) {
                        // A transport failure ends the same way as a non-200 reply: the button is
                        // enabled again and a network error message is shown.
                        pd.cancel();
                        binding.upload.setClickable(true);
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });

    }
}
