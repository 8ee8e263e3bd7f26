/*
 * Lets the user view and change a lock's erase keypad passcode. The key passed in the intent
 * supplies the stored code, which onResume decodes for display. Tapping the code row opens a
 * numeric dialog; judge checks the input, and a confirmation dialog then stores the
 * set-delete-password operation, the lock MAC and the passcode on the shared bleSession. The
 * activity listens on EventBus and closes once a refresh event reports success or the
 * delete-passcode success event arrives.
 */
package com.quavatec.android.client.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.DigitUtil;

import de.greenrobot.event.EventBus;

public class SetClearPasswordActivity extends BaseKeyActivity {


	public static final String TAG = SetClearPasswordActivity.class.getSimpleName();
	private VirtualKey key;
	private TextView deleteCodeView;
	private Dialog mydialog;

	/**
	 * A failed refresh only dismisses progress and keeps the screen open for another try; a
	 * successful refresh or the success event finishes the activity.
	 */
	public void onEventMainThread(MyEvent event) {
		Log.e(TAG, "evnet----->"+event.getOperator());
		if (event.getOperator() == EventOperator.REFRESH_UI) {
			if (pd != null)
				pd.dismiss();
			if (event.isSuccess()) {
				finish();
			}
		}else if (event.getOperator() == EventOperator.SET_DELETE_KEYBOARD_PASSWORD_SUCCESSED) {
			if (pd != null)
				pd.dismiss();
			finish();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the flag already holds its value while that call runs.
		isRequestBle = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setdeletepassword);
		EventBus.getDefault().register(this);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, reading from the same key object. A non-numeric stored value is
		// decoded, and a numeric or null one is shown as is.
		String password = key.getDeletePs();
		if (null != password && !AppUtil.isNumeric(password)) {
			password = DigitUtil.decodeLockData(password);
		}
		deleteCodeView.setText(password);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}


	private void init(){
		//获取上个页面传递的钥匙值
		key = (VirtualKey) getIntent().getExtras().getSerializable("mDoorkey");
		initActionBar(getString(R.string.words_del_password), getResources().getColor(R.color.white));
		deleteCodeView = (TextView) getView(R.id.tv_code);
	}

	public void onClick(View view){
		int vId = view.getId();
		if (vId == R.id.rl_code){
			showInputPasscodeDialog();
		}
	}

	private void showInputPasscodeDialog() {
		final MultiButtonDialog dialog = new MultiButtonDialog(this,true);
		dialog.show();
		dialog.setInputTypeNumber();
		// Input is capped at 9 digits and restricted to 0–9, so judge checks only the empty case
		// and the lower bound.
		dialog.setInputMaxLength(9);
		dialog.setInputCharacteristic("0123456789");
		dialog.setEditInputHint(R.string.words_input_checkpassword);
		dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {

			@Override
			public void onPositiveClick(String input) {
				dialog.cancel();
				// 重置密码

				judge(input);
			}
		});
	}

	/**
	 * 判断设置密码
	 * @param password
	 */
	private void judge(String password) {

		if (TextUtils.isEmpty(password)) {
			CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
			return;
		}
		// Accepts 7–9 digits; for example, "123456" is refused and "1234567" passes.
		if (password.length() < 7 || password.length() > 9) {
			CommonUtils.showShortMessage(mContext, getString(R.string.check_adminpassword_length));
		} else {
			//check app delete password == admin password
			String admin_password = DigitUtil.decodeLockData(key.getAdminKeyboardPs());
			if (password.equals(admin_password)) {
				CommonUtils.showLongMessage(mContext, getString(R.string.words_admin_code_not_same_erase_code));
			} else {
				//显示dialog
				showDialog(password);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the options menu has no items.
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 弹出dialog
	 * @param password
	 */
	private void showDialog(final String password) {
		mydialog = new Dialog(mContext, R.style.dialog);
		// Outside touches do not close the dialog, so the confirm button is the only action it
		// offers.
		mydialog.setCanceledOnTouchOutside(false);
		View view = View.inflate(mContext, R.layout.dialog_anotherplace_login, null);
		TextView tv_title = (TextView) getView(view, R.id.dialog_title);
		TextView remind_info = (TextView) view.findViewById(R.id.remind_info);
		remind_info.setText(getString(R.string.words_touch_keyborad_info));
		TextView btn_sure = (TextView) getView(view,R.id.btn_sure);
		tv_title.setText("");
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Confirming closes the dialog, shows progress and records the set-delete-password
				// operation, the lock MAC and the passcode on bleSession.
				mydialog.dismiss();
				pd.show();
				//执行钥匙操作
				MyApplication.bleSession.setOperation(Operation.SET_DELETE_PASSWORD);
				MyApplication.bleSession.setLockmac(key.getLockMac());
				MyApplication.bleSession.setPassword(password);
			}
		});
		mydialog.setContentView(view);
		mydialog.show();
	}

}
