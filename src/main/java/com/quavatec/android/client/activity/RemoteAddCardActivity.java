/*
 * Reads an IC card's id over NFC and submits it through ScienerApi.addICCard for the lock and card
 * details passed in by launch. While the screen is in the foreground, NFC tags are routed back to
 * this same activity and arrive in onNewIntent. There the tag id becomes the card number and
 * submit is enabled. A handler timer shows a no-card dialog if no tag is read within 20 seconds.
 * Submission first uses isRemoteAdd 1; if no cardId comes back and the lock feature passes
 * DigitUtil.isSupportNBLock, it retries once with 3.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityRemoteAddCardBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.ICInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.widgets.dialog.SingleButtonAlertDialog;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br> Tips:网关远程添加IC卡
 */

public class RemoteAddCardActivity extends BaseActivity {
    private ActivityRemoteAddCardBinding binding;

    private NfcAdapter mNfcAdapter;
    private PendingIntent pi;
    private VirtualKey key;
    private ICInfo icInfo;

    /**
     * Decimal string of the tag id, set only in processIntent, so it stays null until a tag is
     * read.
     */
    private String cardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remote_add_card);
        init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mNfcAdapter != null) {
            // Null filters and tech lists act as a wildcard, so every tag is delivered as
            // ACTION_TAG_DISCOVERED, the action that onNewIntent checks.
            mNfcAdapter.enableForegroundDispatch(this, pi, null, null);
        }
    }

    private void init(Intent intent) {
        icInfo = (ICInfo) intent.getSerializableExtra(ICInfo.class.getName());
        // These extra keys must match the ones written in launch.
        key = (VirtualKey) intent.getSerializableExtra("mDoorkey");
        initActionBar(R.string.words_remote_add_ic);
        mHandler = new Handler();
        // Arms the 20000 ms no-card timeout; processIntent and onDestroy both remove it.
        mHandler.postDelayed(noFoundCardRunnable, 20000);
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        LogUtil.d("mNfcAdapter:" + mNfcAdapter, DBG);
        // SINGLE_TOP makes the dispatched tag intent reach this instance through onNewIntent
        // instead of starting a new copy.
        pi = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            processIntent(intent);
        }
    }

    private Runnable noFoundCardRunnable = new Runnable() {
        @Override
        public void run() {
            showDialog();
        }

    };

    private void showDialog() {
        LogUtil.d("显示对话框", DBG);
        SingleButtonAlertDialog dialog = new SingleButtonAlertDialog(mContext);
        dialog.show();
        dialog.setTitle(R.string.words_no_card);
        dialog.setContentText(R.string.words_make_sure_support_nfc);
    }

    private void processIntent(Intent intent) {
        mHandler.removeCallbacks(noFoundCardRunnable);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        LogUtil.d("id:" + DigitUtil.byteArrayToHexString(tag.getId()), DBG);
        // DigitUtil.bytesToLong turns the raw id bytes into a number, which is shown in decimal.
        cardNo = String.valueOf(DigitUtil.bytesToLong(tag.getId()));
        binding.icNo.setText(cardNo);
        binding.submit.setEnabled(true);
    }

    public static void launch(Activity activity, VirtualKey key, ICInfo icInfo) {
        Intent intent = new Intent(activity, RemoteAddCardActivity.class);
        intent.putExtra("mDoorkey", key);
        intent.putExtra(ICInfo.class.getName(), icInfo);
        activity.startActivity(intent);
    }

    public void onClick(View view) {
        // Every click submits, starting with isRemoteAdd 1.
        gatewayAddIC(1);
    }

    /**
     * Returns without any message when there is no network. A response without cardId (default -1)
     * counts as a failure.
     */
    private void gatewayAddIC(final int isRemoteAdd) {
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        pd.show();
        ScienerApi.addICCard(key.getUid(), key.getLockId(), icInfo.cardName, cardNo, icInfo.startDate, icInfo.endDate, isRemoteAdd).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string();
                JSONObject jo = new JSONObject(json);
                int cardId = jo.optInt("cardId", -1);
                if (cardId != -1) {
                    if (isRemoteAdd == 3) {
                        CommonUtils.showLongMessage(R.string.nb_operate_success);
                    } else {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_success));
                    }
                    start_activity(UserManagerManagementActivity.class);
                } else {//网关添加失败时继续走NB卡添加
                    // The retry passes 3, which fails this check, so the fallback happens at most
                    // once per click.
                    if (isRemoteAdd == 1 && DigitUtil.isSupportNBLock(key.getFeature())) {
                        gatewayAddIC(3);
                    } else {
                        ErrorUtil.showErrorMsg(json);
                    }
                }

            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                if (e != null) {
                    CommonUtils.showLongMessage(e.toString());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(noFoundCardRunnable);
    }
}
