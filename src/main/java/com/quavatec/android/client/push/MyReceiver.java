/*
 * Handles JPush broadcasts by action. Custom messages are turned from JSON into PayRealResultObj
 * and posted on the default EventBus. Received notifications go to gotMsg, which marks messages
 * unread and parses the extra JSON into a Message row, saved or updated through DBService. gotMsg
 * forces a logout when the same account logs in on another device, and posts a key-list refresh
 * for key-related push types. Opened notifications and other actions only log or do nothing.
 * keyId, tempKey and context are instance fields that each onReceive rewrites.
 */
package com.quavatec.android.client.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.Message;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.pay.model.PayRealResultObj;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JPush 广播接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	private static final boolean debug = true;
	private int RequestId;
	/**
	 * Assigned only when the push JSON has "keyId". Otherwise it keeps its earlier value (0 on a
	 * fresh instance), and the save branch in gotMsg uses that value.
	 */
	private int keyId;
	private String uniqueid;
	private Long msgStartDate, msgEndDate;
	private VirtualKey tempKey;
	private String lockName;
	private int pushType;
	private static final int OPERATOR_KEY_FREEZE = 1;
	private static final int OPERATOR_KEY_UNFREEZE = 2;
	private Context context;
	private boolean isOk = false;
	private static final int OPERATOR_KEY_MODIFYTIME = 3;
	private static final int OPERATOR_KEY_AUTHORIZE = 4;
	private static final int OPERATOR_KEY_UNAUTHORIZE = 5;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		tempKey = new VirtualKey();
		this.context = context;

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			if (debug) {
				Log.d(TAG, "接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
			}
			// The custom payload travels in the same EXTRA_EXTRA key that gotMsg reads for
			// notifications.
			processCustomMessage(bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			if (debug) {
				Log.d(TAG, "接收到推送下来的通知");
			}
			gotMsg(context, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			// 打开通知时不做处理
		} else {
			if (debug) {
				Log.d(TAG, "Unhandled intent - " + intent.getAction());
			}
		}
	}

	/**
	 * 处理自定义消息
	 */
	private void processCustomMessage(Bundle bundle) {
		String msg = bundle.getString(JPushInterface.EXTRA_EXTRA);

		// Empty or null payloads are dropped. Anything else is converted with GsonUtil and
		// delivered to EventBus subscribers of PayRealResultObj.
		if (!TextUtils.isEmpty(msg)) {
			PayRealResultObj result = GsonUtil.toObject(msg, PayRealResultObj.class);
			EventBus.getDefault().post(result);
		}

	}

	/**
	 * 处理推送消息
	 * 
	 * @param context
	 * @param bundle
	 */
	private void gotMsg(Context context, Bundle bundle) {
		// 被挤下线
		PushTypeV2.ACCOUNT_LOGINED_ON_OTHER_PHONE.getType();
		// The extra holds the push JSON; the alert text becomes the stored message content.
		String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String extraNotification = bundle.getString(JPushInterface.EXTRA_ALERT);
		// The unread flag and the icon refresh happen before parsing, so they take effect even
		// when the JSON is malformed.
		SPUtils.put(MyApplication.getInstance(), "msg_readed", false);
		MyEvent event = new MyEvent();
		event.setOperator(EventOperator.REFRESH_MESSAGE_ICON);
		event.setSuccess(true);
		EventBus.getDefault().post(event);

		Log.e(TAG, "message====>" + extraNotification);
		Log.e(TAG, "extra---->" + message);
		try {
			// A missing pushType, dateTime or pushid throws JSONException. The catch then only
			// prints it, and no message is saved.
			JSONObject jsonObject = new JSONObject(message);
			int pushType = jsonObject.getInt("pushType");
			Message messageObj = new Message();
			long dateTime = jsonObject.getLong("dateTime");
			int messageId = jsonObject.getInt("pushid");
			// A received key refreshes the key list whether or not the push names a keyId.
			if (pushType == PushTypeV2.KEY_RECEIVED.getType()) {
				doWithReceiver(pushType);
			}
			String title = createTitleMessageByPushType(context, pushType);
			if (pushType == PushTypeV2.ACCOUNT_LOGINED_ON_OTHER_PHONE.getType()) {
				// 如果是在本机 则不用强制退出
				if (!jsonObject.getString("uniqueid").equals(CommonUtils.getUUID(context))) {
					LogUtil.d("receiver:异地", true);
					CommonUtils.showShortMessage(context, context.getString(R.string.words_alert_info));
					SPUtils.put(context, "isCheck", true);
					SPUtils.put(context, "isLogin", false);
					MyApplication.getInstance().sendLogoutInfo();
					MyApplication.mTTLockAPI.stopBTDeviceScan();
					Intent intent = new Intent(context, LoginActivity.class);
					// Starting an activity from a receiver's context, which is not an activity,
					// needs FLAG_ACTIVITY_NEW_TASK.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					MyApplication.getInstance().finishAllActivities();
					context.startActivity(intent);
					JPushInterface.cleanTags(context, 1);
				} else {
					Log.e(TAG, "gotMsg: same uuid");
					// The login came from this device, so shown notifications are cancelled both
					// through the system manager and through JPush. A failure here is printed and
					// does not stop the save.
					try {
						NotificationManager manager = (NotificationManager) context
								.getSystemService(Context.NOTIFICATION_SERVICE);
						manager.cancelAll();
						JPushInterface.clearAllNotifications(context);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			messageObj.setContent(extraNotification);
			messageObj.setType(pushType);
			messageObj.setDate(dateTime);
			messageObj.setMessageId(messageId);
			messageObj.setReaded(false);
			messageObj.setTitle(title);
			messageObj.setOperator(MyApplication.appCache.getUserId());
			if (jsonObject.has("keyId")) {
				keyId = jsonObject.getInt("keyId");
				messageObj.setKeyId(keyId);

				// The lock name is attached only when the key is stored locally for the current
				// user.
				if (DBService.getInstance(context).isExistCurrentKey(MyApplication.appCache.getUserId(), keyId)) {
					tempKey = DBService.getInstance(context).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), keyId);
					if (tempKey != null) {
						messageObj.setLockname(getKeyName(tempKey));

						LogUtil.d("pushType:" + pushType, true);
						// These key-change types refresh the key list only when the key exists
						// locally. KEY_RECEIVED was already handled above.
						if (pushType == PushTypeV2.KEY_FREEZED.getType()
								|| pushType == PushTypeV2.KEY_PERIOD_CHANGED.getType()
								|| pushType == PushTypeV2.KEY_UNFREEZED.getType()
								|| pushType == PushTypeV2.KEY_AUTHORIZATION_CANCELED.getType()
								|| pushType == PushTypeV2.KEY_AUTHORIZED.getType()
								|| pushType == PushTypeV2.KEY_DELETED.getType()
								|| pushType == PushTypeV2.KEY_AUTHORIZED_CONFIRM.getType()
								|| pushType == PushTypeV2.RENT_COLLECT_ALERT.getType()) {
							doWithReceiver(pushType);
						}
					}
				}
			}
			String operator = MyApplication.appCache.getUserId();
			// Messages are deduplicated by pushid per operator: a known id updates the row, and a
			// new id inserts one.
			boolean isExistCurrentMessage = DBService.getInstance(context).isExistCurrentMessage(operator, messageId);
			if (isExistCurrentMessage) {
				DBService.getInstance(context).updateMessageInfo(messageObj, operator);
			} else {
				// Fills the lock name again for the insert path, using the keyId field described
				// above.
				if (DBService.getInstance(context).isExistCurrentKey(MyApplication.appCache.getUserId(), keyId)) {
					VirtualKey currentKey = DBService.getInstance(context).getCurrentKeyByUidAndKeyId(operator, keyId);
					if (currentKey != null) {
						messageObj.setLockname(getKeyName(currentKey));
					}
				}
				DBService.getInstance(context).saveMessage(messageObj);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 根据pushType来生成title
	 * 
	 * @param context
	 * @param pushType
	 * @return
	 */
	private String createTitleMessageByPushType(Context context, int pushType) {
		// System messages and other-device logins get the system title. Every other push type gets
		// an empty title.
		if (pushType == PushTypeV2.SYSTEM_MESSAGE.getType()) {
			return context.getString(R.string.message_title_system);
		} else {
			if (pushType == PushTypeV2.ACCOUNT_LOGINED_ON_OTHER_PHONE.getType()) {
				return context.getString(R.string.message_title_system);
			} else {
				return "";
			}
		}

	}

	/**
	 * Falls back from key name to lock alias to lock name. For example, an empty key name with
	 * alias "Front" yields "Front"; the lock name is returned even if it is empty.
	 */
	private String getKeyName(VirtualKey key) {
		if (!TextUtils.isEmpty(key.getKeyName()))
			return key.getKeyName();
		if (!TextUtils.isEmpty(key.getLockAlias()))
			return key.getLockAlias();
		return key.getLockName();
	}

	/**
	 * Logs the current top activity, then posts a successful REFRESH_MAIN_KEYLIST event for the
	 * main key list.
	 */
	private void doWithReceiver(int pushType) {
		LogUtil.e("MyApplication.getInstance().getTopActivity():" + MyApplication.getInstance().getTopActivity(), true);

		MyEvent event = new MyEvent();
		event.setOperator(EventOperator.REFRESH_MAIN_KEYLIST);
		event.setSuccess(true);
		EventBus.getDefault().post(event);

	}

	protected class MethodCallBack<T> extends DialogCallback<T> {

		public MethodCallBack(Context activity, Class<T> response) {
			super(activity, response);
		}

		@Override
		public void onResponse(boolean isFromCache, T t, Request request, Response response) {
			try {
				// The response body is read as a string here.
				String json = response.body().string();

				JSONObject jsonO = new JSONObject(json);
				// optInt and optString return the defaults when a key is absent, so a reply
				// without errorCode counts as 0.
				int errorCode = jsonO.optInt("errorCode", 0);
				String description = jsonO.optString("description", "");

				if (errorCode == 0) {
					int requestId = RequestId;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
			// Errors are left entirely to DialogCallback's handling.
			super.onError(isFromCache, call, response, e);
		}
	}

}
