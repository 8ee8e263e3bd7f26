/*
 * Holds the process-wide state and drives the Bluetooth lock operations the screens request.
 * onCreate sets the static instance and AppCache, starts LitePal, builds the TTLockAPI around
 * mTTLockCallback, and tracks open activities so the last resumed one is on top. A screen stages
 * an operation in the static bleSession and connects, either through doActionAndConnect or by
 * waiting for onFoundDevice to see the staged lock. onDeviceConnected then runs it once through
 * runStagedOperation, using the user's key for that lock from the local database. Each SDK result
 * comes back to mTTLockCallback, which posts it on EventBus; some results start a follow-up, such
 * as setting a new card's period, calibrating the clock or uploading records to the server.
 */
package com.quavatec.android.client;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavatec.android.client.cache.AppCache;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.LockVersionInfo;
import com.quavatec.android.client.model.ModifyPwdData;
import com.quavatec.android.client.model.NBIpAddressObj;
import com.quavatec.android.client.model.NbDeviceInfoObj;
import com.quavatec.android.client.model.UnlockRecord;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.old.net.ResponseService;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.api.TTLockAPI;
import com.ttlock.bl.sdk.api.TTLockCallback;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The process singleton: the application context, the AppCache, the local database and the open
 * activities, the last resumed one on top; and the hub of the locks: the lock SDK's TTLockAPI,
 * the operation staged in bleSession, and the TTLockCallback that runs it when its lock connects
 * and posts each result as a MyEvent or LockOperationEvent (EventBus) and each connection change
 * as an ACTION broadcast.
 */
public class MyApplication extends Application {

    /**
     * Static so that any code can reach the cache without a context; it is null until onCreate
     * runs.
     */
    public static AppCache appCache;

    /**
     * Set first in onCreate, so getInstance and getContext return null only before the application
     * has been created.
     */
    private static MyApplication instance;

    /**
     * Ordered by recency: created activities are appended, a resumed one is moved to the end and a
     * destroyed one is removed, so the last element is the most recently resumed activity still
     * alive.
     */
    private final List<Activity> activityList = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the cache, the database and the SDK are built, so code run from here on can
        // already use getInstance or getContext.
        instance = this;
        appCache = new AppCache(this);
        LitePal.initialize(this);
        // mTTLockCallback is an instance field, initialised when the application object is
        // constructed, so it is already built when it is passed here; every result of this
        // TTLockAPI arrives there.
        mTTLockAPI = new TTLockAPI(this, mTTLockCallback);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Removing before adding moves an already listed activity to the end instead of
                // listing it twice; for an activity not yet listed the remove does nothing.
                activityList.remove(activity);
                activityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Dropping destroyed activities keeps finished screens out of getTopActivity and
                // finishAllActivities.
                activityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public Activity getTopActivity() {
        // Null when no activity is open, for example before the first one is created or after all
        // of them are destroyed.
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }

    /**
     * The server no longer accepts the session: the login state and the token are dropped, so the
     * next start asks for a login again.
     */
    public void logout() {
        // Both the in-memory cache and the stored preferences are changed, so the running app and
        // the next start agree that no one is logged in.
        appCache.setLogin(false);
        SPUtils.put(this, "isLogin", false);
        SPUtils.put(this, "access_token", "");
    }

    /**
     * The user has left this phone (logged out, or logged in on another one): the session ends
     * here.
     */
    public void sendLogoutInfo() {
        logout();
    }

    /**
     * Finishes every open screen, so that the next one started is the only one.
     */
    public void finishAllActivities() {
        // A copy is iterated so that activityList changing, as onActivityDestroyed removes
        // entries, cannot disturb the loop; each activity is only asked to finish and leaves the
        // list once it is destroyed.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }

    // ---------------------------------------------------------------- the locks

    public static TTLockAPI mTTLockAPI;

    /**
     * One static session shared by all screens: staging a new operation overwrites the previous
     * one, and Operation.UNLOCK in it means nothing is waiting to run, which runStagedOperation,
     * onFoundDevice and onDeviceDisconnected all check.
     */
    public static BleSession bleSession = new BleSession();

    /**
     * One-shot flags, read and then cleared by onGetOperateLog whatever the log's result.
     */
    private boolean postSetTimeEvent;
    private boolean postGetOperateLogEvent;

    /** Stages the operation for the lock and connects to it; the callback runs it. */
    public void doActionAndConnect(Operation operation, String lockMac) {
        // Staging has to come before the connect, because onDeviceConnected reads bleSession to
        // decide what to run on this lock.
        bleSession.setOperation(operation);
        bleSession.setLockmac(lockMac);
        mTTLockAPI.connect(lockMac);
    }

    /** Calibrates the lock's clock after the next operation log, which posts SET_LOCK_TIME. */
    public void setPostSetTimeEvent(boolean postSetTimeEvent) {
        this.postSetTimeEvent = postSetTimeEvent;
    }

    /** Posts GET_OPERATE_LOG when the next operation log has been read. */
    public void setPostGetOperateLogEvent(boolean postGetOperateLogEvent) {
        this.postGetOperateLogEvent = postGetOperateLogEvent;
    }

    /** The user's key of the lock with this MAC address, from the local database. */
    private VirtualKey keyOf(ExtendedBluetoothDevice device) {
        // The lookup passes the lock's Bluetooth address and the logged-in user's id; if several
        // keys match, the first one returned is used, and no match gives null, which each caller
        // checks.
        List<VirtualKey> keys = DBService.getInstance(this).getKeyFromUidAndLockMac(device.getAddress(), appCache.getUserId());
        return keys.isEmpty() ? null : keys.get(0);
    }

    private static boolean isAdmin(VirtualKey key) {
        // Comparing from the constant side makes a key with a null user type count as not admin
        // instead of throwing; the result picks the administrator or user variant of unlock and
        // lock, and the admin flag of remote control.
        return "110301".equals(key.getUserType());
    }

    private void broadcast(String action, ExtendedBluetoothDevice device) {
        Intent intent = new Intent(action);
        // Receivers read the device back from the extra named ExtendedBluetoothDevice.
        intent.putExtra("ExtendedBluetoothDevice", device);
        sendBroadcast(intent);
    }

    private static MyEvent event(EventOperator operator, Error error) {
        MyEvent event = new MyEvent();
        event.setOperator(operator);
        event.setError(error);
        // success is derived from the error alone: any value other than Error.SUCCESS marks the
        // event failed, and the error travels with it.
        event.setSuccess(error == Error.SUCCESS);
        return event;
    }

    /** A value (point) read from the lock (flag 1) or set on it (flag 0). */
    private static MyEvent withPoint(EventOperator operator, int flag, int point, Error error) {
        MyEvent event = event(operator, error);
        event.setFlag(flag);
        event.setPoint(point);
        return event;
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Keeps the lock's record of an unlock or lock done with the app and sends it to the server
     * (its battery with it); what the server has not taken is sent again by the lock's card and
     * fingerprint lists (UserManagerManagementActivity) and at logout (SystemSettingActivity).
     */
    private void uploadRecord(ExtendedBluetoothDevice device, int recordType, int uniqueid, long lockTime) {
        // Without the user's key for this lock nothing is recorded or sent, since the record needs
        // the key's uid, lock id and key id.
        VirtualKey key = keyOf(device);
        if (key == null) return;
        final UnlockRecord record = new UnlockRecord();
        record.setOperatorUid(key.getUid());
        record.setUserid(appCache.getUserAccount());
        record.setLockId(key.getLockId());
        record.setKeyId(key.getKeyId());
        record.setUniqueid(uniqueid);
        record.setRecordType(recordType);
        record.setSuccess(UnlockRecord.UNLOCK_SUCCESSED);
        record.setElectricQuantity(device.getBatteryCapacity());
        // appDate is the phone's time when the result arrived and lockDate the time the lock
        // reported; both are kept.
        record.setAppDate(System.currentTimeMillis());
        record.setLockDate(lockTime);
        record.setIsRealtime(1);
        // The record is saved before the upload starts, so it stays in the database if sending
        // fails; sendUnlockRecord removes it only after the server's reply.
        DBService.getInstance(this).saveUnLockKey(record);
        // The upload runs on the SDK's thread pool because sendUnlockRecord waits for the server's
        // reply.
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                sendUnlockRecord(record);
            }
        });
    }

    /** Sends a kept unlock record, on a worker thread; one the server answers is dropped. */
    public void sendUnlockRecord(UnlockRecord record) {
        try {
            // The record is deleted when the reply parses as a JSON object holding an errorCode
            // field, whatever its value; a reply without that field keeps it, and a reply that is
            // not JSON throws JSONException, which is logged and also keeps it for a later resend.
            if (new JSONObject(ResponseService.unlockFromApp(record)).has("errorCode"))
                DBService.getInstance(this).deleteUnlockRecord(record);
        } catch (JSONException e) {
            LogUtil.d("unlock record kept: " + e, true);
        }
    }

    /**
     * Sends the operation log read from the lock to the server and posts UPLOAD_OPERATE_LOG with
     * the server's answer (point: how many records went up).
     */
    private void sendLockRecords(ExtendedBluetoothDevice device, final String records) {
        VirtualKey key = keyOf(device);
        if (key == null) return;
        // The records string goes up exactly as read from the lock; the request runs through the
        // callback, so this method returns before the answer comes.
        ScienerApi.sendLockRecords(appCache.getUserId(), key.getLockId(), records).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, Response response) throws IOException, JSONException {
                // optInt gives 0 for a missing errorCode, so a reply without one also counts as
                // success; the count is the length of the records JSON array, e.g. an array of 12
                // entries posts point 12.
                recordsSent(new JSONObject(response.body().string()).optInt("errorCode") == 0, new JSONArray(records).length());
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
                // A failed request posts failure with a count of 0.
                recordsSent(false, 0);
            }
        });
    }

    private static void recordsSent(boolean success, int count) {
        // Built directly rather than through event(), since there is no SDK Error here; success
        // comes from the server's answer.
        MyEvent event = new MyEvent();
        event.setOperator(EventOperator.UPLOAD_OPERATE_LOG);
        event.setSuccess(success);
        event.setPoint(count);
        post(event);
    }

    /** Runs the staged operation on the connected lock; it is done then, so it runs once. */
    private void runStagedOperation(ExtendedBluetoothDevice device) {
        Operation operation = bleSession.getOperation();
        VirtualKey key = keyOf(device);
        // Operation.UNLOCK is the idle marker, so a session holding it or null leaves the
        // connection idle; a lock the user has no key for also returns here, and then the staged
        // operation stays in the session.
        if (operation == null || operation == Operation.UNLOCK || key == null) return;
        // Cleared to UNLOCK before the SDK call, so a later connection, or onFoundDevice seeing
        // the lock again, does not run it a second time; lockmac becomes the connected address so
        // onDeviceDisconnected matches this lock.
        bleSession.setOperation(Operation.UNLOCK);
        bleSession.setLockmac(device.getAddress());
        int uid = key.getUid(), flagPos = key.getLockFlagPos();
        String version = key.getLockVersionJson(), adminPs = key.getAdminPs(), lockKey = key.getUnLockKey(), aes = key.getAesKeyStr();
        // For key type 4 the start and end are 0, otherwise the key's own period; only the user
        // unlock and user lock calls below use them.
        long start = key.getKeyType() == 4 ? 0 : key.getStartTime(), end = key.getKeyType() == 4 ? 0 : key.getEndTime();
        // The meaning of no depends on the operation, as the cases below show; several cases
        // narrow it to int, so only values within int range pass through unchanged.
        long no = bleSession.getNo();
        // An operation without a case here is still cleared from the session, but nothing is sent
        // to the lock.
        switch (operation) {
            case CLICK_UNLOCK:
            case LOCKCAR_DOWN:
                // CLICK_UNLOCK and LOCKCAR_DOWN share the unlock call and LOCK and LOCKCAR_UP the
                // lock call; an admin unlock sends the phone's current time, a user unlock the
                // key's period and the lock's time-zone offset.
                if (isAdmin(key))
                    mTTLockAPI.unlockByAdministrator(null, uid, version, adminPs, lockKey, flagPos, System.currentTimeMillis(), aes, key.getTimezoneRawOffSet());
                else
                    mTTLockAPI.unlockByUser(null, uid, version, start, end, lockKey, flagPos, aes, key.getTimezoneRawOffSet());
                break;
            case LOCK:
            case LOCKCAR_UP:
                if (isAdmin(key))
                    mTTLockAPI.lockByAdministrator(null, uid, version, adminPs, lockKey, flagPos, aes);
                else
                    mTTLockAPI.lockByUser(null, uid, version, start, end, lockKey, flagPos, aes, key.getTimezoneRawOffSet());
                break;
            case REMOTE_CONTROL_KEY:
                // The remote control key number comes from no, and its validity period from the
                // session's start and end dates rather than from the key.
                mTTLockAPI.operateRemoteControl(null, 2, (int) no, uid, version, isAdmin(key), adminPs,
                        bleSession.getStartDate(), bleSession.getEndDate(), lockKey, flagPos, aes);
                break;
            case ADD_IC_CARD:
                mTTLockAPI.addICCard(null, uid, version, adminPs, lockKey, flagPos, aes);
                break;
            case ADD_FR:
                mTTLockAPI.addFingerPrint(null, uid, version, adminPs, lockKey, flagPos, aes);
                break;
            case DELETE_IC_CARD:
                // no 0 clears every card from the lock; any other value deletes only that card
                // number.
                if (no == 0) mTTLockAPI.clearICCard(null, uid, version, adminPs, lockKey, flagPos, aes);
                else mTTLockAPI.deleteICCard(null, uid, version, adminPs, lockKey, flagPos, aes, no);
                break;
            case DELETE_FR:
                // As for cards: no 0 clears every fingerprint, any other value deletes that one
                // fingerprint.
                if (no == 0) mTTLockAPI.clearFingerPrint(null, uid, version, adminPs, lockKey, flagPos, aes);
                else mTTLockAPI.deleteFingerPrint(null, uid, version, adminPs, lockKey, flagPos, aes, no);
                break;
            case ADD_PASSWORD:
                // The passcode and its period come from the session; the key supplies only the
                // credentials and the time-zone offset.
                mTTLockAPI.addPeriodKeyboardPassword(null, uid, version, adminPs, lockKey, flagPos, aes, bleSession.getPassword(),
                        bleSession.getStartDate(), bleSession.getEndDate(), key.getTimezoneRawOffSet());
                break;
            case SET_ADMIN_KEYBOARD_PASSWORD:
                mTTLockAPI.setAdminKeyboardPassword(null, uid, version, adminPs, lockKey, flagPos, aes, bleSession.getPassword());
                break;
            case SET_DELETE_PASSWORD:
                mTTLockAPI.setDeletePassword(null, uid, version, adminPs, lockKey, flagPos, aes, bleSession.getPassword());
                break;
            case GET_ADMIN_CODE:
                mTTLockAPI.getAdminKeyboardPassword(null, uid, version, adminPs, lockKey, flagPos, aes);
                break;
            case SET_WRIST_BAND_KEY:
                mTTLockAPI.setWristbandKey(null, uid, version, adminPs, lockKey, flagPos, aes, bleSession.getWristKey());
                break;
            case READ_LOCK_TIME:
                mTTLockAPI.getLockTime(null, version, aes, key.getTimezoneRawOffSet());
                break;
            case SET_LOCK_TIME:
                // The time to set comes from the session's startDate, whereas the calibration
                // after an operation log in onGetOperateLog sends the phone's current time.
                mTTLockAPI.setLockTime(null, uid, version, adminPs, lockKey, flagPos, aes, bleSession.getStartDate(), key.getTimezoneRawOffSet());
                break;
            case QUERY_AUDIO_STATUS:
                mTTLockAPI.getAudioSwitchState(null, uid, version, adminPs, lockKey, flagPos, aes);
                break;
            case MODIFY_AUDIO_STATUS:
                mTTLockAPI.setAudioSwitchState(null, uid, version, adminPs, lockKey, flagPos, aes, (int) no);
                break;
            case SHOW_SCREEN_PASSCODE_STATUS:
                mTTLockAPI.getPasscodeVisibleState(null, uid, version, adminPs, lockKey, flagPos, aes);
                break;
            case MODIFY_SCREEN_PASSCODE_STATUS:
                mTTLockAPI.setPasscodeVisibleState(null, uid, version, adminPs, lockKey, flagPos, aes, (int) no);
                break;
            case GET_AUTO_LOCK_TIME:
                mTTLockAPI.getAutoLockTime(null, uid, version, adminPs, lockKey, flagPos, aes);
                break;
            case SET_AUTO_LOCK_TIME:
                mTTLockAPI.setAutoLockTime(null, uid, version, adminPs, lockKey, flagPos, aes, (int) no);
                break;
            case GET_LAMP_TIME:
                mTTLockAPI.getLampTime(null, uid, version, adminPs, lockKey, flagPos, aes);
                break;
            case SET_LAMP_TIME:
                mTTLockAPI.setLampTime(null, uid, version, adminPs, lockKey, flagPos, aes, (int) no);
                break;
            case SET_PASSAGE_MODE:
                // no 1 turns passage mode on and any other value off; the session's start and end
                // dates hold minutes here and are narrowed to int, with the weekDays string passed
                // as stored.
                mTTLockAPI.setPassageMode(null, uid, version, adminPs, lockKey, flagPos, aes, no == 1, bleSession.getWeekDays(),
                        (int) bleSession.getStartDate(), (int) bleSession.getEndDate());
                break;
            case SET_REMOTE_UNLOCK:
                mTTLockAPI.setRemoteUnlockSwitchState(null, uid, version, adminPs, lockKey, flagPos, aes, no == 1);
                break;
            case SET_NB_SERVER: // the platform's address that NBDataViewModel keeps
                NBIpAddressObj platform = appCache.getNBData().get(0);
                // The first entry's port and ip are sent in that order.
                mTTLockAPI.setNBServerInfo(null, uid, version, adminPs, lockKey, flagPos, aes, platform.port, platform.ip);
                break;
            case FREEZE_LOCK:
                // no 1 freezes the lock; any other value unfreezes it.
                mTTLockAPI.freezeLock(null, uid, version, adminPs, lockKey, flagPos, aes, no == 1);
                break;
            case RESET_LOCK:
                mTTLockAPI.resetLock(null, uid, version, adminPs, lockKey, flagPos, aes);
                break;
            case READ_DEVICE_INFO:
                // Like getLockTime and getOperateLog, this call takes no uid or admin credentials,
                // only the version and the AES key.
                mTTLockAPI.readDeviceInfo(null, version, aes);
                break;
            case GET_OPERATE_LOG:
                // The log comes back in onGetOperateLog, which also acts on the one-shot flags set
                // by setPostSetTimeEvent and setPostGetOperateLogEvent.
                mTTLockAPI.getOperateLog(null, version, aes, key.getTimezoneRawOffSet());
                break;
        }
    }

    /**
     * Posts ADD_IC_CARD (flag = status: 1 present it, 2 added; msg = its number) for a card or a
     * fingerprint; returns the key whose period is to be set next, or null when there is none.
     */
    private VirtualKey added(ExtendedBluetoothDevice device, int status, long number, Error error) {
        // Cards and fingerprints both post ADD_IC_CARD, with the same flag and msg layout.
        MyEvent event = event(EventOperator.ADD_IC_CARD, error);
        event.setFlag(status);
        event.setMsg(String.valueOf(number));
        post(event);
        // A period follows only once the card or fingerprint is added (status 2) and the session
        // holds a start date; e.g. status 1 returns null, and status 2 with startDate 0 posts the
        // event but sets no period.
        return status == 2 && bleSession.getStartDate() != 0 ? keyOf(device) : null;
    }

    /** The period of a card or fingerprint is set on the lock (MODIFy_IC_PERIOD, msg = its number). */
    private static void periodSet(long number, Error error) {
        // Card and fingerprint periods share this operator, so subscribers get one event type for
        // both.
        MyEvent event = event(EventOperator.MODIFy_IC_PERIOD, error);
        event.setMsg(String.valueOf(number));
        post(event);
    }

    private final TTLockCallback mTTLockCallback = new TTLockCallback() {

        @Override
        public void onFoundDevice(ExtendedBluetoothDevice device) {
            // Every scanned lock is broadcast, whether or not it is the staged one.
            broadcast(ACTION.ACTION_BLE_DEVICE, device);
            // A screen that staged an operation without connecting waits for its lock to be
            // touched.
            Operation operation = bleSession.getOperation();
            // A null lockmac never matches, so a session that names no lock never starts a
            // connection here.
            if (device.getAddress().equals(bleSession.getLockmac()) && operation != null && operation != Operation.UNLOCK)
                mTTLockAPI.connect(device.getAddress());
        }

        @Override
        public void onDeviceConnected(ExtendedBluetoothDevice device) {
            broadcast(ACTION.ACTION_BLE_CONNECTED, device);
            // runStagedOperation does nothing while only UNLOCK is staged, so connections made for
            // other reasons stay idle.
            runStagedOperation(device);
        }

        @Override
        public void onDeviceDisconnected(ExtendedBluetoothDevice device) {
            // A connection to run the staged operation failed: it is dropped, not run later.
            if (device.getAddress().equals(bleSession.getLockmac()) && !mTTLockAPI.isConnected(device.getAddress()))
                bleSession.setOperation(Operation.UNLOCK);
            broadcast(ACTION.ACTION_BLE_DISCONNECTED, device);
        }

        @Override
        public void onUnlock(ExtendedBluetoothDevice device, int uid, int uniqueid, long lockTime, Error error) {
            // OPERATOR_OPENDOOR is posted with flag 1 whatever the result; only a successful
            // unlock is recorded and uploaded, as an app unlock.
            MyEvent event = event(EventOperator.OPERATOR_OPENDOOR, error);
            event.setFlag(1);
            post(event);
            if (error == Error.SUCCESS) uploadRecord(device, UnlockRecord.APP_UNLOCK, uniqueid, lockTime);
        }

        @Override
        public void onLock(ExtendedBluetoothDevice device, int uid, int uniqueid, long lockTime, Error error) {
            // Lock results are recorded as APP_LOCK, again only on success.
            post(event(EventOperator.LOCK, error));
            if (error == Error.SUCCESS) uploadRecord(device, UnlockRecord.APP_LOCK, uniqueid, lockTime);
        }

        @Override
        public void onOperateRemoteControl(ExtendedBluetoothDevice device, int key, Error error) {
            post(event(EventOperator.REMOTE_CONTROL_DEVICE, error));
        }

        @Override
        public void onGetOperateLog(ExtendedBluetoothDevice device, String records, Error error) {
            // GET_OPERATE_LOG goes out only when a screen asked for it, and the flag is cleared
            // whether or not it was set, so a later log read stays silent unless asked again.
            if (postGetOperateLogEvent) post(event(EventOperator.GET_OPERATE_LOG, error));
            postGetOperateLogEvent = false;
            VirtualKey key = keyOf(device);
            // Calibration follows the log read when requested, even if the read failed, and uses
            // the phone's current time; it is skipped when the user has no key for the lock, and
            // its flag is cleared either way.
            if (postSetTimeEvent && key != null)
                mTTLockAPI.setLockTime(null, key.getUid(), key.getLockVersionJson(), key.getAdminPs(), key.getUnLockKey(),
                        key.getLockFlagPos(), key.getAesKeyStr(), System.currentTimeMillis(), key.getTimezoneRawOffSet());
            postSetTimeEvent = false;
            // Only a successfully read log is uploaded; the outcome comes back as
            // UPLOAD_OPERATE_LOG.
            if (error == Error.SUCCESS) sendLockRecords(device, records);
        }

        @Override
        public void onAddICCard(ExtendedBluetoothDevice device, int status, long cardNo, Error error) {
            VirtualKey key = added(device, status, cardNo, error);
            // A card with a period gets it once added (MODIFy_IC_PERIOD).
            if (key != null)
                mTTLockAPI.modifyICPeriod(null, key.getUid(), key.getLockVersionJson(), key.getAdminPs(), key.getUnLockKey(),
                        key.getLockFlagPos(), key.getAesKeyStr(), cardNo, bleSession.getStartDate(), bleSession.getEndDate(),
                        key.getTimezoneRawOffSet());
        }

        @Override
        public void onModifyICPeriod(ExtendedBluetoothDevice device, long cardNo, long startDate, long endDate, Error error) {
            periodSet(cardNo, error);
        }

        @Override
        public void onDeleteICCard(ExtendedBluetoothDevice device, long cardNo, Error error) {
            // Deleting one card and clearing all of them post different operators, DELETE_IC_CARD
            // here and CLEAR_IC_CARD below.
            post(event(EventOperator.DELETE_IC_CARD, error));
        }

        @Override
        public void onClearICCard(ExtendedBluetoothDevice device, Error error) {
            post(event(EventOperator.CLEAR_IC_CARD, error));
        }

        @Override
        public void onAddFingerPrint(ExtendedBluetoothDevice device, int status, long fingerPrintNo, Error error) {
            VirtualKey key = added(device, status, fingerPrintNo, error);
            // A fingerprint with a period gets it once added, reported as a card's
            // (MODIFy_IC_PERIOD).
            if (key != null)
                mTTLockAPI.modifyFingerPrintPeriod(null, key.getUid(), key.getLockVersionJson(), key.getAdminPs(), key.getUnLockKey(),
                        key.getLockFlagPos(), key.getAesKeyStr(), fingerPrintNo, bleSession.getStartDate(), bleSession.getEndDate(),
                        key.getTimezoneRawOffSet());
        }

        @Override
        public void onModifyFingerPrintPeriod(ExtendedBluetoothDevice device, long fingerPrintNo, long startDate, long endDate, Error error) {
            periodSet(fingerPrintNo, error);
        }

        @Override
        public void onDeleteFingerPrint(ExtendedBluetoothDevice device, long fingerPrintNo, Error error) {
            post(event(EventOperator.DELETE_FR, error));
        }

        @Override
        public void onClearFingerPrint(ExtendedBluetoothDevice device, Error error) {
            post(event(EventOperator.CLEAR_FR, error));
        }

        @Override
        public void onGetAdminKeyboardPassword(ExtendedBluetoothDevice device, String password, Error error) {
            // msg carries the admin passcode the lock reported.
            MyEvent event = event(EventOperator.GET_ADMIN_CODE, error);
            event.setMsg(password);
            post(event);
        }

        @Override
        public void onSetAdminKeyboardPassword(ExtendedBluetoothDevice device, String password, Error error) {
            // msg carries the admin passcode the lock confirmed.
            MyEvent event = event(EventOperator.SET_ADMIN_KEYBOARD_PASSWORD, error);
            event.setMsg(password);
            post(event);
        }

        @Override
        public void onSetDeletePassword(ExtendedBluetoothDevice device, String password, Error error) {
            VirtualKey key = keyOf(device);
            // A failure, or a lock the user has no key for, posts REFRESH_UI with the error
            // instead of the success event, and nothing is stored.
            if (error != Error.SUCCESS || key == null) {
                post(event(EventOperator.REFRESH_UI, error));
                return;
            }
            // The new erase code is kept with the key and on the server (as its delete password).
            key.setDeletePs(DigitUtil.encodeLockData(password));
            DBService.getInstance(MyApplication.this).updateKey(key);
            // The server's answer is ignored, so the success event below is posted at once and
            // does not wait for the upload.
            ScienerApi.setAdminAndClearPassword(key.getLockId(), key.getDeletePs(), ModifyPwdData.DELETE_PWD).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object o, Request request, Response response) {
                }
            });
            post(event(EventOperator.SET_DELETE_KEYBOARD_PASSWORD_SUCCESSED, error));
        }

        @Override
        public void onAddKeyboardPassword(ExtendedBluetoothDevice device, String password, long startDate, long endDate, Error error) {
            // msg carries the passcode the lock confirmed.
            MyEvent event = event(EventOperator.ADD_CUSTOMIZED_PASSWORD, error);
            event.setMsg(password);
            post(event);
        }

        /** flag 1: the state read from the lock. */
        @Override
        public void onGetPasscodeVisibleState(ExtendedBluetoothDevice device, int state, Error error) {
            post(withPoint(EventOperator.SCREEN_PASSCODE_MANAGE, 1, state, error));
        }

        @Override
        public void onGetLockTime(ExtendedBluetoothDevice device, long lockTime, Error error) {
            MyEvent event = event(EventOperator.READ_LOCK_TIME, error);
            // time carries the lock's clock as the SDK reported it.
            event.setTime(lockTime);
            post(event);
        }

        @Override
        public void onSetLockTime(ExtendedBluetoothDevice device, long lockTime, Error error) {
            MyEvent event = event(EventOperator.SET_LOCK_TIME, error);
            // time carries the time the lock reports after setting it.
            event.setTime(lockTime);
            post(event);
        }

        /** flag 1: the state read from the lock. */
        @Override
        public void onGetAudioSwitchState(ExtendedBluetoothDevice device, int state, Error error) {
            post(withPoint(EventOperator.LOCK_AUDIO_MANAGE, 1, state, error));
        }

        @Override
        public void onSetAudioSwitchState(ExtendedBluetoothDevice device, int state, Error error) {
            post(withPoint(EventOperator.LOCK_AUDIO_MANAGE, 0, state, error));
        }

        @Override
        public void onSetPasscodeVisibleState(ExtendedBluetoothDevice device, int state, Error error) {
            post(withPoint(EventOperator.SCREEN_PASSCODE_MANAGE, 0, state, error));
        }

        @Override
        public void onGetAutoLockTime(ExtendedBluetoothDevice device, int seconds, Error error) {
            post(withPoint(EventOperator.AUTO_LOCK_TIME, 1, seconds, error));
        }

        @Override
        public void onSetAutoLockTime(ExtendedBluetoothDevice device, int seconds, Error error) {
            post(withPoint(EventOperator.AUTO_LOCK_TIME, 0, seconds, error));
        }

        @Override
        public void onGetLampTime(ExtendedBluetoothDevice device, int seconds, Error error) {
            post(withPoint(EventOperator.LAMP_TIME, 1, seconds, error));
        }

        @Override
        public void onSetLampTime(ExtendedBluetoothDevice device, int seconds, Error error) {
            post(withPoint(EventOperator.LAMP_TIME, 0, seconds, error));
        }

        @Override
        public void onSetPassageMode(ExtendedBluetoothDevice device, Error error) {
            post(event(EventOperator.PASSAGE_MODE, error));
        }

        /** point: the lock's new special value. */
        @Override
        public void onSetRemoteUnlockSwitchState(ExtendedBluetoothDevice device, int specialValue, Error error) {
            post(withPoint(EventOperator.REMOTE_UNLOCK_SWITCH, 0, specialValue, error));
        }

        /** object: the lock's NB-IoT module, as NbDeviceInfoObj. */
        @Override
        public void onSetNBServerInfo(ExtendedBluetoothDevice device, String nbNodeId, String nbCardNumber, int nbRssi,
                                      String nbOperator, Error error) {
            // The module details are wrapped so that the event carries them as one object.
            NbDeviceInfoObj module = new NbDeviceInfoObj();
            module.nbNodeId = nbNodeId;
            module.nbCardNumber = nbCardNumber;
            module.nbRssi = nbRssi;
            module.nbOperator = nbOperator;
            MyEvent event = event(EventOperator.NB_SERVER, error);
            event.setObject(module);
            post(event);
        }

        @Override
        public void onFreezeLock(ExtendedBluetoothDevice device, boolean frozen, Error error) {
            // Freeze results go out as a LockOperationEvent tagged FREEZE_LOCK rather than a
            // MyEvent, so only subscribers of that type receive them; the frozen value is not
            // passed on.
            post(new LockOperationEvent(Operation.FREEZE_LOCK, error));
        }

        @Override
        public void onSetWristbandKey(ExtendedBluetoothDevice device, String wristKey, Error error) {
            MyEvent event = event(EventOperator.SET_WRIST_KEY, error);
            event.setMsg(wristKey);
            post(event);
        }

        @Override
        public void onResetLock(ExtendedBluetoothDevice device, Error error) {
            MyEvent event = event(EventOperator.RESET_LOCK, error);
            // object is the user's key for the reset lock from the local database, or null when
            // there is none.
            event.setObject(keyOf(device));
            post(event);
        }

        /** object: the LockVersionInfo read. */
        @Override
        public void onReadDeviceInfo(ExtendedBluetoothDevice device, String modelNum, String hardwareRevision,
                                     String firmwareRevision, Error error) {
            LockVersionInfo info = new LockVersionInfo();
            info.modelNum = modelNum;
            info.hardwareRevision = hardwareRevision;
            info.firmwareRevision = firmwareRevision;
            MyEvent event = event(EventOperator.READ_DEVICE_INFO, error);
            event.setObject(info);
            post(event);
        }
    };
}
