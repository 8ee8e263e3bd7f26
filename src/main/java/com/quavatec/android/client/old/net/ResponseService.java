/*
 * Static helpers that send lock and account data to the server. Each one builds a map of string
 * form fields and posts it with HttpRequest.sendPost, always passing version "2.2". It logs the
 * reply and returns the raw response text without parsing it, so callers must read any JSON error
 * fields themselves. Device identity (CommonUtils.getUUID), package name and a millisecond
 * timestamp are added only by uploadGroupInfos and updateApp. Both take these from the shared
 * static mContext.
 */
package com.quavatec.android.client.old.net;

import android.content.Context;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.model.KeyboardPwdData;
import com.quavatec.android.client.model.ModifyPwdData;
import com.quavatec.android.client.model.ResetEKeyData;
import com.quavatec.android.client.model.UnlockRecord;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseService {
	/**
	 * Resolved once, during class initialization, so MyApplication must have a context before any
	 * method here is first called.
	 */
	private static Context mContext = MyApplication.getContext();
	private static String platId = "1";
	private final static String TAG = "ResponseService";
	/**
	 * Passed as the enable flag to every LogUtil.d call, which logs each server reply.
	 */
	private static boolean DBG = true;

	/**
	 * keyGroupInfos is sent exactly as given. The operator id is converted to decimal text.
	 */
	public static String uploadGroupInfos(int operatorUid,
			String keyGroupInfos) {
		Map<String, String> map = new HashMap<>();
		map.put("operatorUid", String.valueOf(operatorUid));
		map.put("keyGroupInfos", keyGroupInfos);

		map.put("uniqueid", CommonUtils.getUUID(mContext));
		// The request timestamp is the call-time epoch milliseconds, written as a decimal string.
		map.put("date", Long.toString(System.currentTimeMillis()));
		map.put("packageName", AppUtil.getAppPackageName(mContext));

		String url = "https://server.lockservice.example/keyGroup/upload";
		String responseJson = HttpRequest.sendPost(url, "2.2", map);
		LogUtil.d("responseJson:" + responseJson, DBG);

		return responseJson;
	}

	/**
	 * Serializes the keys into a JSON array sent as the lockPwdInfos field. An empty list sends
	 * "[]".
	 */
	public static String uploadPwd(String operatorUid, List<VirtualKey> keys) {
		Map<String, String> map = new HashMap<>();
		// String.valueOf on a String returns it unchanged, and a null operatorUid becomes the text
		// "null".
		map.put("operatorUid", String.valueOf(operatorUid));

		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < keys.size(); i++) {
			// Each entry has lockId and keyId as strings, plus a nested passwordData object with
			// adminPwd, noKeyPwd and deletePwd.
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("lockId", String.valueOf(keys.get(i).getLockId()));
				jsonObject.put("keyId", String.valueOf(keys.get(i).getKeyId()));

				JSONObject jsonObjectSub = new JSONObject();
				jsonObjectSub.put("adminPwd", keys.get(i).getAdminPs());
				jsonObjectSub.put("noKeyPwd", keys.get(i).getAdminKeyboardPs());
				jsonObjectSub.put("deletePwd", keys.get(i).getDeletePs());

				jsonObject.put("passwordData", jsonObjectSub);
				// This line runs only after all puts succeed. A key whose put throws JSONException
				// is printed and left out of the array, and the loop goes on.
				jsonArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		map.put("lockPwdInfos", jsonArray.toString());

		String url = "https://server.lockservice.example/room/uploadPwd";
		String responseJson = HttpRequest.sendPost(url, "2.2", map);
		LogUtil.d("responseJson:" + responseJson, DBG);

		return responseJson;
	}

	/**
	 * Both values are sent as decimal text; the offset is passed through without conversion.
	 */
	public static String getServerTime(int lockId, long timezoneRawOffSet) {
		Map<String, String> map = new HashMap<>();
		map.put("lockId", String.valueOf(lockId));
		map.put("timezoneRawOffSet", String.valueOf(timezoneRawOffSet));

		String url = "https://server.lockservice.example/check/getServerDatetime";
		String responseJson = HttpRequest.sendPost(url, "2.2", map);
		LogUtil.d("responseJson:" + responseJson, DBG);

		return responseJson;
	}

	/**
	 * The platform field is always "android", whatever the caller passes.
	 */
	public static String updateApp(String operatorUid, String version) {
		Map<String, String> map = new HashMap<>();

		map.put("operatorUid", operatorUid);
		map.put("version", version);
		map.put("system", "android");

		map.put("packageName", AppUtil.getAppPackageName(mContext));
		map.put("date", Long.toString(System.currentTimeMillis()));
		map.put("uniqueid", CommonUtils.getUUID(mContext));

		String url = "https://server.lockservice.example/app/update";
		String responseJson = HttpRequest.sendPost(url, "2.2", map);
		LogUtil.d("responseJson:" + responseJson, DBG);

		return responseJson;
	}

	/**
	 * Copies twelve fields of the record into the form. userid goes in as is; every other field is
	 * turned into text with String.valueOf.
	 */
	public static String unlockFromApp(UnlockRecord record) {
		Map<String, String> map = new HashMap<>();
		map.put("operatorUid", String.valueOf(record.getOperatorUid()));
		map.put("userid", record.getUserid());
		map.put("lockId", String.valueOf(record.getLockId()));
		map.put("keyId", String.valueOf(record.getKeyId()));
		map.put("uniqueid", String.valueOf(record.getUniqueid()));
		map.put("isAutoUnlock", String.valueOf(record.getIsAutoUnlock()));
		map.put("recordType", String.valueOf(record.getRecordType()));
		map.put("success", String.valueOf(record.getSuccess()));
		map.put("electricQuantity", String.valueOf(record.getElectricQuantity()));
		map.put("appDate", String.valueOf(record.getAppDate()));
		map.put("lockDate", String.valueOf(record.getLockDate()));
		map.put("isRealtime", String.valueOf(record.getIsRealtime()));

		String url = "https://server.lockservice.example/lockRecords/unlockFromApp";
		String responseJson = HttpRequest.sendPost(url, "2.2", map);
		LogUtil.d("responseJson:" + responseJson, DBG);

		return responseJson;
	}

	/**
	 * pwdInfo is sent as the record holds it, next to operator, lock and timestamp.
	 */
	public static String uploadKeyboardData(KeyboardPwdData data) {
		Map<String, String> map = new HashMap<>();
		map.put("operatorUid", String.valueOf(data.getOperatorUid()));
		map.put("lockId", String.valueOf(data.getLockId()));
		map.put("pwdInfo", data.getPwdInfo());
		map.put("timestamp", String.valueOf(data.getTimestamp()));

		String url = "https://server.lockservice.example/keyboardPwd/reset";
		String responseJson = HttpRequest.sendPost(url, "2.2", map);
		LogUtil.d("responseJson:" + responseJson, DBG);

		return responseJson;
	}

	/**
	 * Sends the operator, the lock and the lock flag position as decimal text.
	 */
	public static String resetEKey(ResetEKeyData data) {
		Map<String, String> map = new HashMap<>();
		map.put("operatorUid", String.valueOf(data.getOperatorUid()));
		map.put("lockId", String.valueOf(data.getLockId()));
		map.put("lockFlagPos", String.valueOf(data.getLockFlagPos()));

		String url = "https://server.lockservice.example/key/reset";
		String responseJson = HttpRequest.sendPost(url, "2.2", map);
		LogUtil.d("responseJson:" + responseJson, DBG);

		return responseJson;
	}

	/**
	 * Sends the new password with its type for the given lock.
	 */
	public static String modifyPwd(ModifyPwdData data) {
		Map<String, String> map = new HashMap<>();
		map.put("operatorUid", String.valueOf(data.getOperatorUid()));
		map.put("lockId", String.valueOf(data.getLockId()));
		map.put("password", data.getPassword());
		map.put("passwordType", String.valueOf(data.getPasswordType()));

		String url = "https://server.lockservice.example/room/modifyPwd";
		String responseJson = HttpRequest.sendPost(url, "2.2", map);
		LogUtil.d("responseJson:" + responseJson, DBG);

		return responseJson;
	}

}
