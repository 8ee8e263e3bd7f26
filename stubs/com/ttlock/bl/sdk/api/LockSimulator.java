/*
 * Part of the lock SDK stand-in (com.ttlock.bl.sdk is not served and stands for a device): the
 * simulated locks, one per MAC address, and the simulated wireless keypads, kept in memory for the
 * process, with the small control surface that tests and the README start use in place of a
 * person walking up to a lock:
 *   Lock placeInRange(LockData data)  the lock with data.lockMac comes in range; the first time it
 *       is made from the key's data (name, adminPwd, lockKey, lockFlagPos, aesKeyStr, noKeyPwd and
 *       deletePwd plain or encoded, electricQuantity, factoryDate, modelNum and revisions), later
 *       calls keep its memory.
 *       A running scan reports it.
 *   Lock placeInRange(String mac) / void takeOutOfRange(String mac)  a known lock comes back (or,
 *       already in range, is touched and advertises again) or goes away (its connection drops).
 *   Lock lock(String mac)  the lock's memory, to read or change (memory, frozen ...).
 *   WirelessKeypad addKeypad(name, address, rssi, settingMode)  a keypad that scans find.
 *   void failNextKeypadInit()  the next keypad initialisation fails.
 *   void reset()  forgets all locks and keypads (tests in one JVM share this state).
 * Results reach the app through TTLockAPI's callback, posted to the main Looper (see TTLockAPI).
 */
package com.ttlock.bl.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ttlock.bl.sdk.entity.LockData;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.wirelesskeyboard.callback.ScanKeypadCallback;
import com.ttlock.bl.sdk.wirelesskeyboard.model.KeypadError;
import com.ttlock.bl.sdk.wirelesskeyboard.model.WirelessKeypad;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LockSimulator {

    /** Record types of the operation log, as the app's UnlockRecord numbers them. */
    static final int RECORD_APP_UNLOCK = 1, RECORD_APP_LOCK = 11, RECORD_REMOTE_CONTROL = 37;

    /** One operation log entry. */
    public static class Record {
        public int recordType, uid, recordId, electricQuantity;
        public long operateDate;
    }

    /** The memory of one lock. For a parking lock, locked means raised. */
    public static class Lock {
        public final String mac;
        public String name, adminPs, unlockKey, aesKeyStr, factoryDate;
        public int lockFlagPos, battery = 100;
        /** How many passcodes, and as many cards and fingerprints, the lock can hold. */
        public int memory = 100;
        public boolean inRange, locked = true, frozen, sound = true, passcodeVisible = true;
        public String adminPasscode, erasePasscode, wristKey;
        public String modelNum, hardwareRevision, firmwareRevision;
        /** Seconds until the lock locks itself after an unlock, and that its lamp stays lit; 0: off. */
        public int autoLockTime = 5, lampTime;
        /** Passage mode: open on the weekDays (JSON, 1 Monday to 7 Sunday) from start to end minute. */
        public boolean passageMode;
        public String passageWeekDays;
        public int passageStart, passageEnd;
        /** The lock's features (Feature bits), from its data; the remote unlock switch changes them. */
        public int specialValue;
        /** The NB-IoT module (node id, SIM card, signal, operator) and the platform ("ip:port") it reports to. */
        public String nbNodeId, nbCardNumber, nbOperator = "NB-IoT", nbServer;
        public int nbRssi = -70;
        /** The lock's clock is System.currentTimeMillis() + clockOffset. */
        public long clockOffset;
        public final Map<String, long[]> passcodes = new LinkedHashMap<>();
        public final Map<Long, long[]> cards = new LinkedHashMap<>(), fingerprints = new LinkedHashMap<>();
        public final List<String> keypads = new ArrayList<>();
        /** Log entries the app has not read yet. */
        public final List<Record> log = new ArrayList<>();
        long lastNumber = 100000;
        int lastRecordId;

        Lock(String mac) {
            this.mac = mac;
        }

        public long time() {
            return System.currentTimeMillis() + clockOffset;
        }

        Record record(int type, int uid) {
            Record r = new Record();
            r.recordType = type;
            r.uid = uid;
            r.recordId = ++lastRecordId;
            r.electricQuantity = battery;
            r.operateDate = time();
            log.add(r);
            return r;
        }

        /** Back to factory state: no admin, so no key matches until the lock is added again. */
        void reset() {
            adminPs = unlockKey = adminPasscode = erasePasscode = wristKey = null;
            passcodes.clear();
            cards.clear();
            fingerprints.clear();
            keypads.clear();
            log.clear();
            frozen = false;
        }
    }

    private static final Map<String, Lock> locks = new LinkedHashMap<>();
    private static final Map<String, WirelessKeypad> keypads = new LinkedHashMap<>();
    private static boolean failNextKeypadInit;
    /** The TTLockAPI made last (the app's), told of locks coming and going. */
    static TTLockAPI api;
    /** The running keypad scan, told of keypads added while it runs. */
    static ScanKeypadCallback keypadScan;

    public static synchronized Lock placeInRange(LockData data) {
        Lock lock = locks.get(data.lockMac);
        if (lock == null) {
            lock = new Lock(data.lockMac);
            lock.name = data.lockName;
            lock.adminPs = data.adminPwd;
            lock.unlockKey = data.lockKey;
            lock.lockFlagPos = data.lockFlagPos;
            lock.aesKeyStr = data.aesKeyStr;
            lock.specialValue = data.specialValue;
            lock.nbNodeId = String.format("86%013d", Math.abs((long) lock.mac.hashCode()));
            lock.nbCardNumber = "8986" + lock.nbNodeId;
            lock.adminPasscode = DigitUtil.decodeLockData(data.noKeyPwd);
            lock.erasePasscode = DigitUtil.decodeLockData(data.deletePwd);
            if (data.electricQuantity > 0) lock.battery = data.electricQuantity;
            lock.factoryDate = data.factoryDate;
            lock.modelNum = data.modelNum;
            lock.hardwareRevision = data.hardwareRevision;
            lock.firmwareRevision = data.firmwareRevision;
            locks.put(lock.mac, lock);
        }
        return placeInRange(lock.mac);
    }

    public static synchronized Lock placeInRange(String mac) {
        Lock lock = locks.get(mac);
        lock.inRange = true;
        if (api != null) api.cameInRange(lock);
        return lock;
    }

    public static synchronized void takeOutOfRange(String mac) {
        Lock lock = locks.get(mac);
        lock.inRange = false;
        if (api != null) api.wentOutOfRange(lock);
    }

    public static synchronized Lock lock(String mac) {
        return locks.get(mac);
    }

    static synchronized List<Lock> inRange() {
        List<Lock> list = new ArrayList<>();
        for (Lock lock : locks.values()) if (lock.inRange) list.add(lock);
        return list;
    }

    public static synchronized WirelessKeypad addKeypad(String name, String address, int rssi, boolean settingMode) {
        WirelessKeypad keypad = new WirelessKeypad(name, address, rssi, settingMode);
        keypads.put(address, keypad);
        ScanKeypadCallback scan = keypadScan;
        if (scan != null) post(() -> scan.onScanKeyboardSuccess(keypad));
        return keypad;
    }

    /** Used by WirelessKeypadClient: reports the keypads now, and those added later, to callback. */
    public static synchronized void startKeypadScan(ScanKeypadCallback callback) {
        keypadScan = callback;
        for (WirelessKeypad keypad : keypads.values()) post(() -> callback.onScanKeyboardSuccess(keypad));
    }

    public static synchronized void failNextKeypadInit() {
        failNextKeypadInit = true;
    }

    /** Used by WirelessKeypadClient: pairs a keypad with a lock; null when it worked. */
    public static synchronized KeypadError initKeypad(String address, String lockMac, String factoryDate) {
        if (failNextKeypadInit) {
            failNextKeypadInit = false;
            return KeypadError.INIT_FAILED;
        }
        WirelessKeypad keypad = keypads.get(address);
        if (keypad == null) return KeypadError.KEYPAD_NOT_FOUND;
        if (!keypad.isSettingMode()) return KeypadError.NOT_IN_SETTING_MODE;
        Lock lock = locks.get(lockMac);
        if (lock != null && !TextUtils.isEmpty(lock.factoryDate) && !lock.factoryDate.equals(factoryDate))
            return KeypadError.FACTORY_DATE_MISMATCH;
        if (lock != null && !lock.keypads.contains(address)) lock.keypads.add(address);
        return null;
    }

    public static synchronized void reset() {
        locks.clear();
        keypads.clear();
        failNextKeypadInit = false;
        keypadScan = null;
    }

    /** Every answer of the stand-in goes through here: later, on the main thread, in order. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
