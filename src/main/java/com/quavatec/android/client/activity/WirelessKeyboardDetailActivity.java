/*
 * Shows one wireless keyboard and lets the user rename or delete it on the server. launch packs
 * the keyboard and the door key it belongs to into the Intent, using class names as keys, and init
 * reads them back before filling the bound layout. Rename and delete each go through a
 * MultiButtonDialog and then an asynchronous Retrofit call wrapped in the progress dialog pd. A
 * successful rename changes the local keyboard object and redraws the screen. A successful delete
 * opens the keyboard list again with the same door key.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityWirelessKeyboardDetailBinding;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WirelessKeyboardDetailActivity extends BaseActivity {
    private ActivityWirelessKeyboardDetailBinding binding;
    private WirelessKeyboardObj wirelessKeyboard;
    private VirtualKey mDoorkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wireless_keyboard_detail);
        init(getIntent());
    }


    /**
     * Both extras are keyed by their class names, the same keys init uses; the objects travel as
     * Serializable extras.
     */
    public static void launch(Activity from, WirelessKeyboardObj wirelessKeyboard,VirtualKey doorkey) {
        Intent intent = new Intent(from, WirelessKeyboardDetailActivity.class);
        intent.putExtra(WirelessKeyboardObj.class.getName(), wirelessKeyboard);
        intent.putExtra(VirtualKey.class.getName(), doorkey);
        from.startActivity(intent);
    }

    public void init(Intent intent) {
        // Either extra may be missing; initUI only draws when the keyboard is present.
        wirelessKeyboard = (WirelessKeyboardObj) intent.getSerializableExtra(WirelessKeyboardObj.class.getName());
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        initUI();
    }

    private void initUI() {
        // With no keyboard the title and fields are left unset.
        if (null != wirelessKeyboard) {
            initActionBar(wirelessKeyboard.wirelessKeyboardName);
            binding.setWirelessKeyboard(wirelessKeyboard);
            // Joins MAC and id with a slash, e.g. MAC "AA:BB" with id 12 shows "AA:BB/12".
            binding.tvMacId.setText(wirelessKeyboard.wirelessKeyboardMac + "/" + wirelessKeyboard.wirelessKeyboardId);
        }
    }

    /**
     * Dispatches by view id; only the name row and the delete button act, and any other id is
     * ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_name:
                renameDialog();
                break;
            case R.id.delete:
                deleteDialog();
                break;
            default:
                break;
        }
    }


    private void renameDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(WirelessKeyboardDetailActivity.this, true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_rename_ic);
        dialog.setEditInputHint(R.string.words_input_name);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String args) {
                // Empty input shows a message and returns before cancel, so the dialog stays open
                // for another try.
                if (TextUtils.isEmpty(args)) {
                    CommonUtils.showLongMessage(R.string.common_not_null);
                    return;
                }
                dialog.cancel();
                rename(args);
            }
        });
    }

    /**
     * 重命名
     */
    private void rename(final String name) {
        // When offline nothing is sent and no message is shown.
        if (NetworkUtil.isNetConnected()) {
            Call<Error> call = RetrofitAPIManager.provideClientApi().nameWirelessKeyboard(wirelessKeyboard.wirelessKeyboardId, name);
            pd.show();
            call.enqueue(new Callback<Error>() {
                @Override
                public void onResponse(Call<Error> call, Response<Error> response) {
                    pd.cancel();
                    // Success needs both HTTP 200 and errorCode 0. A non-zero errorCode shows the
                    // server's alert text. Any other status, or a transport failure in onFailure,
                    // shows the generic network error. pd is cancelled first on every path.
                    if (response.code() == 200) {
                        Error body = response.body();
                        if (body.errorCode == 0) {
                            // The local object is updated first so that initUI redraws the title
                            // and the bound fields with the new name.
                            wirelessKeyboard.wirelessKeyboardName = name;
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            initUI();
                        } else {
                            CommonUtils.showLongMessage(body.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(Call<Error> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

    private void deleteDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(WirelessKeyboardDetailActivity.this);
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String args) {
                dialog.cancel();
                deleteWirelessKeyboard();
            }
        });
    }

    /**
     * 删除无线键盘
     */
    private void deleteWirelessKeyboard() {
        // Sends nothing when offline or when no keyboard was passed in.
        if (NetworkUtil.isNetConnected()&&null!=wirelessKeyboard) {
            Call<Error> call = RetrofitAPIManager.provideClientApi().deleteWirelessKeyboard(wirelessKeyboard.wirelessKeyboardId);
            pd.show();
            call.enqueue(new Callback<Error>() {
                @Override
                public void onResponse(Call<Error> call, Response<Error> response) {
                    pd.cancel();
                    LogUtil.d("response:" + response);
                    if (response.code() == 200) {
                        Error body = response.body();
                        if (body.errorCode == 0) {
                            // Instead of finishing, this reopens the list with the same door key.
                            // The list activity rereads the door key in onNewIntent and reloads
                            // its rows in onResume.
                            WirelessKeyboardListActivity.launch(WirelessKeyboardDetailActivity.this, mDoorkey);
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                        } else {
                            CommonUtils.showLongMessage(body.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(Call<Error> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }
}
