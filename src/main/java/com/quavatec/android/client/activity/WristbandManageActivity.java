/*
 * Lets the user set a six-digit wristband passcode on the lock of the VirtualKey passed as the
 * "mDoorkey" extra, shows the current passcode, and opens FoundBongActivity with it. A confirmed
 * dialog entry is written into the shared MyApplication.bleSession, along with the lock MAC and
 * Operation.SET_WRIST_BAND_KEY, and then a connection is started. The result is handled when a
 * MyEvent reaches onEventMainThread. On success the passcode is shown, saved as a pending
 * BondPwdRepeater record, stored on the key and uploaded, and onResume retries any record still
 * pending. EventBus registration spans onCreate to onDestroy, and onStop puts the session back to
 * UNLOCK.
 */
package com.quavatec.android.client.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.BondPwdRepeater;
import com.quavatec.android.client.model.ResponseResult;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.bl.sdk.util.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class WristbandManageActivity extends BaseActivity {
	@Bind(R.id.add_wristband)
	TextView addWristbandView;
	@Bind(R.id.wristband_passcode)
	TextView wristbandPasscodeView;
	/**
	 * Lock key for this screen; its bond password is what init shows, and it is passed on to
	 * FoundBongActivity together with the passcode.
	 */
	private VirtualKey key;
	private Dialog mydialog;
	/**
	 * Holds the value typed in the dialog from the moment it is confirmed, so the event handler
	 * can apply it after the connection round trip; init overwrites it with the key's stored
	 * password.
	 */
	private String passcode;

	/**
	 * EventBus calls this on the main thread for every MyEvent. The progress dialog is dismissed
	 * for any event, any failed operator shows the fail toast, and only a successful SET_WRIST_KEY
	 * changes state.
	 */
	public void onEventMainThread(MyEvent event) {
		LogUtil.d(event.getOperator().toString(), DBG);
		pd.dismiss();
		if (event.isSuccess()) {
			switch (event.getOperator()) {
				case SET_WRIST_KEY:
					wristbandPasscodeView.setText(passcode);
					addWristbandView.setEnabled(true);
					CommonUtils.showLongMessage(WristbandManageActivity.this, mContext.getText(R.string.words_operator_success));
					// The pending record is saved before uploadBondPassword runs so that the
					// upload loop finds it and sends it.
					saveBondPwd(passcode);
					key.setBondPassword(passcode);
					key.update(key.getId());
					uploadBondPassword();
					break;
			}
		} else {
			CommonUtils.showLongMessage(WristbandManageActivity.this, mContext.getText(R.string.words_operator_fail));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wristband_manage);
		key = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
		initActionBar(getString(R.string.words_wristband_manage), getResources().getColor(R.color.white));
		EventBus.getDefault().register(this);
		init();
	}

	/**
	 * Keeps one pending record per user and lock: if none is found a new record is saved, if one
	 * is found its password is overwritten, and if two or more are found all are cleared and
	 * replaced by a single new record.
	 */
	private void saveBondPwd(String pwd) {
		BondPwdRepeater bondRepeater = new BondPwdRepeater(MyApplication.appCache.getUserId(), String.valueOf(key.getLockId()), pwd);
		List<BondPwdRepeater> list = DBService.getInstance(mContext).getBondRepeaterWithUidAndLockId(bondRepeater);
		if (list == null || list.size() == 0) {//如果没有记录那么save
			bondRepeater.save();
		} else if (list.size() == 1) {//如果有一条记录那么update
			bondRepeater = list.get(0);
			bondRepeater.setBondPassword(pwd);
			bondRepeater.update(bondRepeater.getId());//更新一条
		} else {//出现多条记录，出错
			DBService.getInstance(mContext).clearBondRepeaterWithUidAndLockId(bondRepeater);//清空东西
			bondRepeater.save();//保存一个
		}
	}

	/**
	 * Sends every pending record of the current user to the server, and does nothing while
	 * offline. A record of a lock no longer stored on the phone is skipped and kept. A record is
	 * deleted only after errorCode 0, so a failed upload stays stored and is retried on the next
	 * onResume.
	 */
	private void uploadBondPassword() {
		if (NetworkUtil.isNetConnected(mContext)) {

			List<BondPwdRepeater> allBondRepeaters = DBService.getInstance(mContext).getAllBondRepeaterWithUid(MyApplication.appCache.getUserId());
			for (BondPwdRepeater repeater : allBondRepeaters) {
				boolean isUpdateLock = DBService.getInstance(mContext).isExistLock(Integer.valueOf(repeater.getOperatorUid()), Integer.valueOf(repeater.getLockId()));
				if (!isUpdateLock) {
					continue;
				}
				final BondPwdRepeater finalRepeater = repeater;
				ScienerApi.setBondPassword(repeater.getOperatorUid(), repeater.getLockId(), repeater.getBondPassword()).execute(new JsonCallback() {
					@Override
					public void onResponse(boolean isSuccess, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
						String result = response.body().string().trim();
						ResponseResult p = GsonUtil.toObject(result, ResponseResult.class);
						if (p.errorCode == 0) {
							// Only a record for this screen's lock refreshes the key and the view
							// through init; records of other locks are just deleted once accepted.
							if (Integer.valueOf(finalRepeater.getLockId()) == key.getLockId()) {
								key.setBondPassword(finalRepeater.getBondPassword());
								init();
							}
							finalRepeater.delete();
						}
					}
				});
			}
		}
	}

	/**
	 * Copies the key's bond password into passcode and the label; adding a wristband needs an
	 * existing passcode, so an empty or null one leaves the button disabled.
	 */
	private void init() {
		passcode = key.getBondPassword();
		wristbandPasscodeView.setText(passcode);
		addWristbandView.setEnabled(!TextUtils.isEmpty(passcode));
	}

	@OnClick({R.id.add_wristband, R.id.set_passcode})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.set_passcode:
				showSetPasscodeDialog(mContext.getString(R.string.words_set_6_digits));
				break;
			case R.id.add_wristband:
				Intent intent = new Intent(this, FoundBongActivity.class);
				intent.putExtra("PASSCODE", passcode);
				intent.putExtra("mDoorkey", key);
				start_activity(intent);
				break;
		}
	}

	/**
	 * The Dialog object is created once and reused, but its content view is inflated anew on each
	 * call, so each call gets an empty input field and new listeners.
	 */
	private void showSetPasscodeDialog(String passcodeStr) {
		if (mydialog == null) {
			mydialog = new Dialog(mContext, R.style.dialog);
		}
		mydialog.setCanceledOnTouchOutside(false);
		View view = View.inflate(mContext, R.layout.dialog_common_checkpassword, null);
		TextView dialogTitle = (TextView) getView(view, R.id.dialog_title);
		final EditText et_psd = (EditText) view.findViewById(R.id.et_text);
		et_psd.setHint(R.string.words_input_wristband_passcode);
		et_psd.setInputType(InputType.TYPE_CLASS_NUMBER);
		TextView btn_cancel = (TextView) getView(view, R.id.btn_cancel);
		TextView btn_determine = (TextView) getView(view, R.id.btn_sure);

		dialogTitle.setText(passcodeStr);

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mydialog.dismiss();
			}
		});
		btn_determine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before validation, so an entry such as "12345" only shows the
				// length toast and the user must open the dialog again; passcode still takes the
				// rejected text.
				mydialog.dismiss();

				passcode = et_psd.getText().toString().trim();
				if (CommonUtils.isNotEmpty(passcode)) {
					if (passcode.length() != 6) {
						CommonUtils.showShortMessage(mContext, getString(R.string.check_adminpassword_length));
					} else {
						pd.show();
						MyApplication.bleSession.setWristKey(passcode);
						MyApplication.bleSession.setLockmac(key.getLockMac());
						MyApplication.bleSession.setOperation(Operation.SET_WRIST_BAND_KEY);
						MyApplication.mTTLockAPI.connect(key.getLockMac());
					}
				} else {
					CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
				}
			}
		});
		mydialog.setContentView(view);
		mydialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the screen retries uploading pending records, including those left by an
		// earlier failure or an offline period.
		uploadBondPassword();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaves the shared session set to UNLOCK once the screen is hidden, so it no longer
		// carries SET_WRIST_BAND_KEY.
		MyApplication.bleSession.setOperation(Operation.UNLOCK);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
