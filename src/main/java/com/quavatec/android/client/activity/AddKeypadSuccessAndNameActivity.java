/*
 * Names a wireless keypad that has just been added: it shows the keypad's current name, lets the
 * user edit it, sends the new name to the server through Retrofit, and then opens the keypad list
 * for the door key. The keypad and key arrive as Serializable extras keyed by their class names.
 * The toolbar navigation and the hardware back key both go to the keypad list instead of just
 * closing this screen.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAddKeypadSuccessAndNameBinding;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import retrofit2.Call;
import retrofit2.Response;

//添加无线按键的 输入name 然后提交界面
public class AddKeypadSuccessAndNameActivity extends BaseActivity implements TextWatcher {
    private VirtualKey mDoorkey;
    private ActivityAddKeypadSuccessAndNameBinding binding;

    private WirelessKeyboardObj wirelessKeypad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_keypad_success_and_name);
        init(getIntent());

    }

    /**
     * Must run after init has read the extras, because it reads the keypad's current name.
     */
    private void initView() {
        initActionBar(R.string.add_wireless_keyboard);

        binding.name.setText(wirelessKeypad.wirelessKeyboardName);

        getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddKeypadSuccessAndNameActivity.this.jump();
            }
        });

        binding.name.addTextChangedListener(this);
    }

    private void init(Intent intent) {
        wirelessKeypad = (WirelessKeyboardObj) intent.getSerializableExtra(WirelessKeyboardObj.class.getName());
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        initView();

    }

    public static void launch(Activity act, WirelessKeyboardObj wirelessKeyboard, VirtualKey doorKey) {
        Intent intent = new Intent(act, AddKeypadSuccessAndNameActivity.class);
        intent.putExtra(WirelessKeyboardObj.class.getName(), wirelessKeyboard);
        intent.putExtra(VirtualKey.class.getName(), doorKey);
        act.startActivity(intent);
    }

    /**
     * Does nothing at all when offline, not even a message. Success needs both HTTP 200 and
     * errorCode 0 in the body; a 200 with another code shows the server's alert text.
     */
    private void name() {
        if(NetworkUtil.isNetConnected()){
            pd.show();
            RetrofitAPIManager.provideClientApi().nameWirelessKeyboard(wirelessKeypad.wirelessKeyboardId, binding.name.getText().toString().trim()).enqueue(new retrofit2.Callback<com.quavatec.android.client.model.Error>() {
                @Override
                public void onResponse(Call<com.quavatec.android.client.model.Error> call, Response<com.quavatec.android.client.model.Error> response) {
                    pd.cancel();
                    if(response.code() == 200){
                        com.quavatec.android.client.model.Error ok = response.body();
                        if(ok.errorCode == 0){
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            WirelessKeyboardListActivity.launch(AddKeypadSuccessAndNameActivity.this, mDoorkey);
                        }else {
                            CommonUtils.showLongMessage(ok.alert);
                        }
                    }else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });

        }
    }

    /**
     * Click handler for the clear and next buttons; clearing the text also hides the clear button.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                binding.name.setText("");
                binding.cancel.setVisibility(View.GONE);
                break;
            case R.id.next:
                name();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The clear button appears for any text, but next needs non-blank text; e.g. "  " shows clear
     * while next stays disabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        binding.cancel.setVisibility(binding.name.getText().length() > 0 ? View.VISIBLE : View.GONE);
        binding.next.setEnabled(binding.name.getText().toString().trim().length() > 0);
    }

    private void jump() {
        WirelessKeyboardListActivity.launch(this, mDoorkey);
    }

    /**
     * Consumes only the ACTION_DOWN of back and returns true, so the default back handling never
     * runs and the list opens instead.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            jump();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
