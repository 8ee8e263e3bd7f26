/*
 * Stand-in for the lock SDK's TTLockAPI (com.ttlock.bl.sdk is not served and stands for a device).
 * It talks to the simulated locks of LockSimulator instead of Bluetooth hardware: the app makes one
 * with its TTLockCallback, connects to a lock by MAC address and sends commands with the key data
 * of a VirtualKey; every answer comes back through the callback.
 *
 * Callbacks are asynchronous but deterministic: each is posted to the main Looper's Handler, so a
 * Robolectric test runs them with shadowOf(getMainLooper()).idle(), in the order of the calls.
 *
 * Rules of the simulated lock: a command (device null = the connected lock) needs a connection to
 * that lock, else LOCK_CONNECT_FAIL. The key's aesKeyStr must be the lock's (else
 * LOCK_CRC_CHECK_ERROR), its unlockKey and lockFlagPos too (else LOCK_KEY_FLAG_INVALID), an admin
 * command's adminPs too (else LOCK_ADMIN_CHECK_ERROR). A user's unlock or lock is refused while the
 * lock is frozen (LOCK_FROZEN) or outside the key's period, unless both dates are 0
 * (LOCK_USER_TIME_EXPIRED). Passcodes have 4 to 9 digits and are unique in the lock. Timezone
 * offsets and the lock version JSON are accepted and not used: dates are absolute milliseconds.
 * Bluetooth on or off is the platform BluetoothAdapter's (off by default under Robolectric).
 * connect works without startBleService; a connection stays until stopBleService, another
 * connect, the lock going out of range or IDLE_MS without a command, when the lock ends it.
 */
package com.ttlock.bl.sdk.api;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.api.LockSimulator.Lock;
import com.ttlock.bl.sdk.callback.OnStartBleServiceListener;
import com.ttlock.bl.sdk.constant.Feature;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.service.BluetoothLeService;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.util.Map;
import java.util.Objects;

public class TTLockAPI {

    private static final int AES = 0, USER = 1, ADMIN = 2;
    /** A lock ends a connection that has had no command for this long, as locks do. */
    private static final long IDLE_MS = 5000;

    private final TTLockCallback callback;
    private String connectedMac;
    private boolean scanning;
    /** Counts the connects and commands; one made later keeps the connection up. */
    private int uses;

    private interface Command {
        void run(Lock lock, ExtendedBluetoothDevice device, Error error);
    }

    public TTLockAPI(Context context, TTLockCallback callback) {
        this.callback = callback;
        BluetoothLeService.mConnectionState = 0;
        LockSimulator.api = this;
    }

    public boolean isBLEEnabled(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void requestBleEnable(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
    }

    public void startBleService(Activity activity, OnStartBleServiceListener listener) {
        // In this stub no service is started or bound: the listener's onStart is only posted to
        // the main Looper, and the activity argument is ignored. The SDK itself starts its
        // BluetoothLeService before it reports the start. A null listener means nothing happens at
        // all, and connect works without this call.
        if (listener != null) LockSimulator.post(listener::onStart);
    }

    public void stopBleService(Activity activity) {
        scanning = false;
        connectedMac = null;
        BluetoothLeService.mConnectionState = 0;
    }

    public void startBTDeviceScan() {
        scanning = true;
        for (Lock lock : LockSimulator.inRange()) cameInRange(lock);
    }

    public void stopBTDeviceScan() {
        scanning = false;
    }

    public void connect(String mac) {
        BluetoothLeService.mConnectionState = 1;
        LockSimulator.post(() -> {
            if (connectedMac != null && !connectedMac.equals(mac)) disconnected(LockSimulator.lock(connectedMac), connectedMac);
            Lock lock = LockSimulator.lock(mac);
            if (lock != null && lock.inRange) {
                connectedMac = mac;
                BluetoothLeService.mConnectionState = 2;
                endWhenIdle(lock);
                callback.onDeviceConnected(device(lock, mac));
            } else {
                disconnected(lock, mac);
            }
        });
    }

    public boolean isConnected(String mac) {
        return mac != null && mac.equals(connectedMac);
    }

    void cameInRange(Lock lock) {
        if (scanning) LockSimulator.post(() -> {
            if (scanning && lock.inRange) callback.onFoundDevice(device(lock, lock.mac));
        });
    }

    void wentOutOfRange(Lock lock) {
        if (lock.mac.equals(connectedMac)) LockSimulator.post(() -> {
            if (lock.mac.equals(connectedMac)) disconnected(lock, lock.mac);
        });
    }

    private void endWhenIdle(Lock lock) {
        int use = ++uses;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (use == uses && lock.mac.equals(connectedMac)) disconnected(lock, lock.mac);
        }, IDLE_MS);
    }

    private void disconnected(Lock lock, String mac) {
        ExtendedBluetoothDevice device = device(lock, mac);
        if (Objects.equals(mac, connectedMac)) connectedMac = null;
        BluetoothLeService.mConnectionState = connectedMac == null ? 0 : 2;
        callback.onDeviceDisconnected(device);
    }

    private static ExtendedBluetoothDevice device(Lock lock, String mac) {
        return new ExtendedBluetoothDevice(lock == null ? null : lock.name, mac, lock == null ? -1 : lock.battery);
    }

    /** Runs a command on the connected lock once the key data is checked at the given level. */
    private void command(ExtendedBluetoothDevice device, int level, String adminPs, long start,
                         long end, String unlockKey, int lockFlagPos, String aesKeyStr,
                         Command command) {
        LockSimulator.post(() -> {
            String mac = device != null ? device.getAddress() : connectedMac;
            Lock lock = mac != null && mac.equals(connectedMac) ? LockSimulator.lock(mac) : null;
            Error error = Error.SUCCESS;
            if (lock == null || !lock.inRange) error = Error.LOCK_CONNECT_FAIL;
            else if (!Objects.equals(aesKeyStr, lock.aesKeyStr)) error = Error.LOCK_CRC_CHECK_ERROR;
            else if (level >= USER && (!Objects.equals(unlockKey, lock.unlockKey) || lockFlagPos != lock.lockFlagPos))
                error = Error.LOCK_KEY_FLAG_INVALID;
            else if (level == ADMIN && !Objects.equals(adminPs, lock.adminPs)) error = Error.LOCK_ADMIN_CHECK_ERROR;
            else if (level == USER && lock.frozen) error = Error.LOCK_FROZEN;
            else if (level == USER && (start != 0 || end != 0) && (lock.time() < start || lock.time() > end))
                error = Error.LOCK_USER_TIME_EXPIRED;
            if (error != Error.LOCK_CONNECT_FAIL) endWhenIdle(lock);
            command.run(error == Error.LOCK_CONNECT_FAIL ? null : lock, device(lock, mac), error);
        });
    }

    private void admin(ExtendedBluetoothDevice device, String adminPs, String unlockKey, int lockFlagPos,
                       String aesKeyStr, Command command) {
        command(device, ADMIN, adminPs, 0, 0, unlockKey, lockFlagPos, aesKeyStr, command);
    }

    // ---- unlock, lock (for a parking lock: lower, raise), remote control, operation log

    public void unlockByAdministrator(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                      String unlockKey, int lockFlagPos, long date, String aesKeyStr,
                                      long timezoneRawOffset) {
        lockOrUnlock(device, ADMIN, uid, adminPs, 0, 0, unlockKey, lockFlagPos, aesKeyStr, false);
    }

    public void unlockByUser(ExtendedBluetoothDevice device, int uid, String lockVersion, long startDate, long endDate,
                             String unlockKey, int lockFlagPos, String aesKeyStr, long timezoneRawOffset) {
        lockOrUnlock(device, USER, uid, null, startDate, endDate, unlockKey, lockFlagPos, aesKeyStr, false);
    }

    public void lockByAdministrator(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                    String unlockKey, int lockFlagPos, String aesKeyStr) {
        lockOrUnlock(device, ADMIN, uid, adminPs, 0, 0, unlockKey, lockFlagPos, aesKeyStr, true);
    }

    public void lockByUser(ExtendedBluetoothDevice device, int uid, String lockVersion, long startDate, long endDate,
                           String unlockKey, int lockFlagPos, String aesKeyStr, long timezoneRawOffset) {
        lockOrUnlock(device, USER, uid, null, startDate, endDate, unlockKey, lockFlagPos, aesKeyStr, true);
    }

    private void lockOrUnlock(ExtendedBluetoothDevice device, int level, int uid, String adminPs, long start,
                              long end, String unlockKey, int lockFlagPos, String aesKeyStr, boolean locking) {
        command(device, level, adminPs, start, end, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            LockSimulator.Record r = new LockSimulator.Record();
            if (error == Error.SUCCESS) {
                lock.locked = locking;
                r = lock.record(locking ? LockSimulator.RECORD_APP_LOCK : LockSimulator.RECORD_APP_UNLOCK, uid);
            }
            if (locking) callback.onLock(dev, uid, r.recordId, r.operateDate, error);
            else callback.onUnlock(dev, uid, r.recordId, r.operateDate, error);
        });
    }

    /** key: 1 up, 2 down, 4 pause, 8 lock, as the app's remote control screen sends them. */
    public void operateRemoteControl(ExtendedBluetoothDevice device, int operateType, int key, int uid,
                                     String lockVersion, boolean isAdmin, String adminPs, long startDate,
                                     long endDate, String unlockKey, int lockFlagPos, String aesKeyStr) {
        command(device, isAdmin ? ADMIN : USER, adminPs, startDate, endDate, unlockKey, lockFlagPos, aesKeyStr,
                (lock, dev, error) -> {
                    if (error == Error.SUCCESS) lock.record(LockSimulator.RECORD_REMOTE_CONTROL, uid);
                    callback.onOperateRemoteControl(dev, key, error);
                });
    }

    /** Answers the log entries not read before, as a JSON array of LockSimulator.Record. */
    public void getOperateLog(ExtendedBluetoothDevice device, String lockVersion, String aesKeyStr,
                              long timezoneRawOffset) {
        command(device, AES, null, 0, 0, null, 0, aesKeyStr, (lock, dev, error) -> {
            String records = null;
            if (error == Error.SUCCESS) {
                records = GsonUtil.toJson(lock.log);
                lock.log.clear();
            }
            callback.onGetOperateLog(dev, records, error);
        });
    }

    // ---- IC cards and fingerprints: the lock numbers each one it adds

    public void addICCard(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                          String unlockKey, int lockFlagPos, String aesKeyStr) {
        add(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, true);
    }

    public void addFingerPrint(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                               String unlockKey, int lockFlagPos, String aesKeyStr) {
        add(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, false);
    }

    /** Reports status 1 (present the card or finger), then status 2 with the number it stored. */
    private void add(ExtendedBluetoothDevice device, String adminPs, String unlockKey, int lockFlagPos,
                     String aesKeyStr, boolean card) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS && (card ? lock.cards : lock.fingerprints).size() >= lock.memory)
                error = Error.LOCK_NO_FREE_MEMORY;
            reportAdd(dev, card, error == Error.SUCCESS ? 1 : 0, 0, error);
            if (error == Error.SUCCESS) LockSimulator.post(() -> {
                long number = ++lock.lastNumber;
                (card ? lock.cards : lock.fingerprints).put(number, new long[]{0, 0});
                reportAdd(dev, card, 2, number, Error.SUCCESS);
            });
        });
    }

    private void reportAdd(ExtendedBluetoothDevice dev, boolean card, int status, long number, Error error) {
        if (card) callback.onAddICCard(dev, status, number, error);
        else callback.onAddFingerPrint(dev, status, number, error);
    }

    public void modifyICPeriod(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                               String unlockKey, int lockFlagPos, String aesKeyStr, long cardNo,
                               long startDate, long endDate, long timezoneRawOffset) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS && !lock.cards.containsKey(cardNo)) error = Error.LOCK_RECORD_NOT_EXIST;
            if (error == Error.SUCCESS) lock.cards.put(cardNo, new long[]{startDate, endDate});
            callback.onModifyICPeriod(dev, cardNo, startDate, endDate, error);
        });
    }

    public void modifyFingerPrintPeriod(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                        String unlockKey, int lockFlagPos, String aesKeyStr, long fingerPrintNo,
                                        long startDate, long endDate, long timezoneRawOffset) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS && !lock.fingerprints.containsKey(fingerPrintNo)) error = Error.LOCK_RECORD_NOT_EXIST;
            if (error == Error.SUCCESS) lock.fingerprints.put(fingerPrintNo, new long[]{startDate, endDate});
            callback.onModifyFingerPrintPeriod(dev, fingerPrintNo, startDate, endDate, error);
        });
    }

    public void deleteICCard(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                             String unlockKey, int lockFlagPos, String aesKeyStr, long cardNo) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) ->
                callback.onDeleteICCard(dev, cardNo, remove(lock == null ? null : lock.cards, cardNo, error)));
    }

    public void deleteFingerPrint(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                  String unlockKey, int lockFlagPos, String aesKeyStr, long fingerPrintNo) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) ->
                callback.onDeleteFingerPrint(dev, fingerPrintNo,
                        remove(lock == null ? null : lock.fingerprints, fingerPrintNo, error)));
    }

    private static Error remove(Map<Long, long[]> store, long number, Error error) {
        if (error != Error.SUCCESS) return error;
        return store.remove(number) == null ? Error.LOCK_RECORD_NOT_EXIST : Error.SUCCESS;
    }

    public void clearICCard(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                            String unlockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS) lock.cards.clear();
            callback.onClearICCard(dev, error);
        });
    }

    public void clearFingerPrint(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                 String unlockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS) lock.fingerprints.clear();
            callback.onClearFingerPrint(dev, error);
        });
    }

    // ---- passcodes

    public void getAdminKeyboardPassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                         String unlockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) ->
                callback.onGetAdminKeyboardPassword(dev, lock == null ? null : lock.adminPasscode, error));
    }

    public void setAdminKeyboardPassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                         String unlockKey, int lockFlagPos, String aesKeyStr, String password) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            error = checkPasscode(lock, password, lock == null ? null : lock.adminPasscode, error);
            if (error == Error.SUCCESS) lock.adminPasscode = password;
            callback.onSetAdminKeyboardPassword(dev, password, error);
        });
    }

    public void setDeletePassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                  String unlockKey, int lockFlagPos, String aesKeyStr, String password) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            error = checkPasscode(lock, password, lock == null ? null : lock.erasePasscode, error);
            if (error == Error.SUCCESS) lock.erasePasscode = password;
            callback.onSetDeletePassword(dev, password, error);
        });
    }

    /** Adds a passcode of the user's choice, valid from startDate to endDate. */
    public void addPeriodKeyboardPassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                          String unlockKey, int lockFlagPos, String aesKeyStr, String password,
                                          long startDate, long endDate, long timezoneRawOffset) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            error = checkPasscode(lock, password, null, error);
            if (error == Error.SUCCESS && lock.passcodes.size() >= lock.memory) error = Error.LOCK_NO_FREE_MEMORY;
            if (error == Error.SUCCESS) lock.passcodes.put(password, new long[]{startDate, endDate});
            callback.onAddKeyboardPassword(dev, password, startDate, endDate, error);
        });
    }

    /** A passcode has 4 to 9 digits and is held once in the lock; replacing may keep the same one. */
    private static Error checkPasscode(Lock lock, String password, String replaced, Error error) {
        if (error != Error.SUCCESS) return error;
        if (password == null || !password.matches("[0-9]{4,9}")) return Error.LOCK_PASSWORD_LENGTH_INVALID;
        if (password.equals(replaced)) return Error.SUCCESS;
        if (lock.passcodes.containsKey(password) || password.equals(lock.adminPasscode)
                || password.equals(lock.erasePasscode)) return Error.LOCK_PASSWORD_EXIST;
        return Error.SUCCESS;
    }

    /** state 1: passcodes show on the lock's screen as they are typed, 0: hidden. */
    public void getPasscodeVisibleState(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                        String unlockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) ->
                callback.onGetPasscodeVisibleState(dev, lock != null && lock.passcodeVisible ? 1 : 0, error));
    }

    // ---- lock settings

    public void getLockTime(ExtendedBluetoothDevice device, String lockVersion, String aesKeyStr,
                            long timezoneRawOffset) {
        command(device, AES, null, 0, 0, null, 0, aesKeyStr, (lock, dev, error) ->
                callback.onGetLockTime(dev, error == Error.SUCCESS ? lock.time() : 0, error));
    }

    public void setLockTime(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                            String unlockKey, int lockFlagPos, String aesKeyStr, long date,
                            long timezoneRawOffset) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS) lock.clockOffset = date - System.currentTimeMillis();
            callback.onSetLockTime(dev, error == Error.SUCCESS ? lock.time() : 0, error);
        });
    }

    /** state 1: sound on, 0: off. */
    public void getAudioSwitchState(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                    String unlockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) ->
                callback.onGetAudioSwitchState(dev, lock != null && lock.sound ? 1 : 0, error));
    }

    public void setAudioSwitchState(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                    String unlockKey, int lockFlagPos, String aesKeyStr, int state) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS) lock.sound = state == 1;
            callback.onSetAudioSwitchState(dev, state, error);
        });
    }

    /** seconds: how long after an unlock the lock locks itself again; 0: it does not. */
    public void getAutoLockTime(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                String unlockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) ->
                callback.onGetAutoLockTime(dev, error == Error.SUCCESS ? lock.autoLockTime : 0, error));
    }

    public void setAutoLockTime(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                String unlockKey, int lockFlagPos, String aesKeyStr, int seconds) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS) lock.autoLockTime = seconds;
            callback.onSetAutoLockTime(dev, seconds, error);
        });
    }

    /** seconds: how long the lamp stays lit after an unlock; 0: off. */
    public void getLampTime(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                            String unlockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) ->
                callback.onGetLampTime(dev, error == Error.SUCCESS ? lock.lampTime : 0, error));
    }

    public void setLampTime(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                            String unlockKey, int lockFlagPos, String aesKeyStr, int seconds) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS) lock.lampTime = seconds;
            callback.onSetLampTime(dev, seconds, error);
        });
    }

    /**
     * on: the lock stays open on the weekDays (a JSON array, 1 Monday to 7 Sunday) from the start
     * to the end minute of the day.
     */
    public void setPassageMode(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                               String unlockKey, int lockFlagPos, String aesKeyStr, boolean on, String weekDays,
                               int start, int end) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS) {
                lock.passageMode = on;
                lock.passageWeekDays = weekDays;
                lock.passageStart = start;
                lock.passageEnd = end;
            }
            callback.onSetPassageMode(dev, error);
        });
    }

    /** on: the lock takes unlocks through a gateway (Feature.GATEWAY_UNLOCK); answers its special value. */
    public void setRemoteUnlockSwitchState(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                           String unlockKey, int lockFlagPos, String aesKeyStr, boolean on) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS)
                lock.specialValue = on ? lock.specialValue | Feature.GATEWAY_UNLOCK : lock.specialValue & ~Feature.GATEWAY_UNLOCK;
            callback.onSetRemoteUnlockSwitchState(dev, error == Error.SUCCESS ? lock.specialValue : 0, error);
        });
    }

    /** state 1: passcodes show on the lock's screen as they are typed, 0: hidden. */
    public void setPasscodeVisibleState(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                        String unlockKey, int lockFlagPos, String aesKeyStr, int state) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS) lock.passcodeVisible = state == 1;
            callback.onSetPasscodeVisibleState(dev, state, error);
        });
    }

    /** The NB-IoT platform that the lock reports to; answers the lock's NB-IoT module. */
    public void setNBServerInfo(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                String unlockKey, int lockFlagPos, String aesKeyStr, int port, String ip) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error != Error.SUCCESS) {
                callback.onSetNBServerInfo(dev, null, null, 0, null, error);
                return;
            }
            lock.nbServer = ip + ":" + port;
            callback.onSetNBServerInfo(dev, lock.nbNodeId, lock.nbCardNumber, lock.nbRssi, lock.nbOperator, error);
        });
    }

    /** freeze true: only the admin opens the lock until it is unfrozen. */
    public void freezeLock(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                           String unlockKey, int lockFlagPos, String aesKeyStr, boolean freeze) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS) lock.frozen = freeze;
            callback.onFreezeLock(dev, freeze, error);
        });
    }

    public void setWristbandKey(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                                String unlockKey, int lockFlagPos, String aesKeyStr, String wristKey) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS) lock.wristKey = wristKey;
            callback.onSetWristbandKey(dev, wristKey, error);
        });
    }

    /** Back to factory state: passcodes, cards, fingerprints, log and admin are gone. */
    public void resetLock(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs,
                          String unlockKey, int lockFlagPos, String aesKeyStr) {
        admin(device, adminPs, unlockKey, lockFlagPos, aesKeyStr, (lock, dev, error) -> {
            if (error == Error.SUCCESS) lock.reset();
            callback.onResetLock(dev, error);
        });
    }

    // ---- device information

    /** Answers the lock's model number and its hardware and firmware revisions. */
    public void readDeviceInfo(ExtendedBluetoothDevice device, String lockVersion, String aesKeyStr) {
        command(device, AES, null, 0, 0, null, 0, aesKeyStr, (lock, dev, error) -> {
            boolean read = error == Error.SUCCESS;
            callback.onReadDeviceInfo(dev, read ? lock.modelNum : null, read ? lock.hardwareRevision : null,
                    read ? lock.firmwareRevision : null, error);
        });
    }
}
