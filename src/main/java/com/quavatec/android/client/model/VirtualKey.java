/*
 * Stores one lock key, together with its lock's data, as a LitePal table row, and converts it for
 * the lock SDK and for the grouped key list. newInstance builds a fresh key from a scanned
 * Bluetooth device, passing the raw battery reading through getElectricQuantity. The lock version
 * is not copied into this object. getLockVersion, getLockType, getLockVersionJson and
 * convert2LockData fetch it from DBService by this key's lockVersionId, so the matching version
 * record has to be stored before they are called. Several setters call setToDefault on zero values
 * so that a later LitePal update still writes the zero. parseListForLocalKeyParent sorts keys into
 * group parents for display.
 */
package com.quavatec.android.client.model;

import android.content.Context;
import android.util.Log;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.ttlock.bl.sdk.entity.LockData;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport makes each instance one LitePal row, with one column per field. Fields
 * annotated with Column ignore (disable, tempStartTime and tempEndTime) live only in memory and
 * come back at their defaults after a reload.
 */
public class VirtualKey extends DataSupport implements Serializable, Cloneable {//虚拟钥匙的意思
    private static final String TAG = "VirtualKey";
    /**
     * Not stored in the table; it is only set and read in memory through setDisable and isDisable.
     */
    @Column(ignore = true)
    private boolean disable;
    /*锁的字段*/
    private int companyId;
    private int id;//app Id
    private int cardId;//锁cardID
    private int FRId;//人脸编号
    private int lockId;
    private String pwdInfo;//键盘密码
    private long timestamp;
    private long timezoneRawOffSet;
    private int keyId;
    private int lockVersionId;
    private int unlockPattern;
    private String audioConnect;
    private String audioUnlock;
    private String keyStatus;
    private int monitorFlag;
    private String lockName;
    private String lockMac;
    private int battery;
    private String unLockKey;
    private long startTime;
    private long endTime;
    private String userType;
    private String adminPs;
    private String adminKeyboardPs;//管理员键盘密码
    private String deletePs;
    private int adminUid;
    private String adminAccount;
    private String adminNickname;
    private int uid;
    private String lockAlias;
    private String keyName;
    private String remark;
    private int lockFlagPos;
    /**
     * Passed to the SDK as aesKeyStr by convert2LockData, together with unLockKey as lockKey and
     * lockFlagPos.
     */
    private String aesKeyStr;
    private int groupId;
    private String lockUrl;
    /**
     * Passed to the SDK as specialValue by convert2LockData.
     */
    private int feature;
    private String modelNumber;
    private String hardwareRevision;
    String firmwareRevision;
    private String bondPassword;//绑定密码
    private int isRemoteUnlock;
    private int isAttendance;//门锁是否开启考勤功能的
    private int repeatType;//有效时段的时间按照  1.周 2.月 3.天

    /**
     * Excluded from storage, unlike startTime and endTime, which are persisted and reset through
     * setToDefault.
     */
    @Column(ignore = true)
    private long tempStartTime;//可使用时间中的开始时间,单位:ms

    @Column(ignore = true)
    private long tempEndTime;//可使用时间中的结束时间,单位:ms

    private int keyType;    /*时效钥匙 */
    private long startDay;           /*日程表  */
    private long endDay;
    private String weekDays;

    /**
     * convert2LockData copies nbNodeId, nbCardNumber, nbRssi and nbOperator into LockData, but not
     * nbIsRegister.
     */
    private int nbIsRegister;
    private String nbNodeId;
    private String nbCardNumber;
    private int nbRssi;
    private String nbOperator;

    private int passageMode;//0x02常开模式 0x01取消常开模式
    private int autoLockTime;
    private int showPassageMode;//0 没有支持常开模式, 1 支持常开模式

    private String version;
    /**
     * factoryDate and ref are public, so callers can read or write them directly as well as
     * through the accessors.
     */
    public String factoryDate;
    public String ref;

    private int wirelessKeyboardSpecialValue;//无线键盘：0默认，表示不带无线键盘；1表示带无线键盘

    private int isFrozen;// 0代表不是冻结锁 1代表是冻结锁
    private int lightingTime;//关联的灯光时间



    public int getNbIsRegister() {
        return nbIsRegister;
    }

    public void setNbIsRegister(int nbIsRegister) {
        this.nbIsRegister = nbIsRegister;
    }

    public String getNbNodeId() {
        return nbNodeId;
    }

    public void setNbNodeId(String nbNodeId) {
        this.nbNodeId = nbNodeId;
    }

    public String getNbCardNumber() {
        return nbCardNumber;
    }

    public void setNbCardNumber(String nbCardNumber) {
        this.nbCardNumber = nbCardNumber;
    }

    public int getNbRssi() {
        return nbRssi;
    }

    public void setNbRssi(int nbRssi) {
        this.nbRssi = nbRssi;
    }

    public String getNbOperator() {
        return nbOperator;
    }

    public void setNbOperator(String nbOperator) {
        this.nbOperator = nbOperator;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
        // LitePal update() skips fields that still hold their Java default, so on its own a zero
        // would never reach the row. setToDefault registers the column so that the next update
        // writes 0. Any non-zero value is only logged.
        if (keyType == 0)
            setToDefault("keyType");
        else
            LogUtil.d("keytype:" + keyType);
    }

    public long getStartDay() {
        return startDay;
    }

    public void setStartDay(long startDay) {
        this.startDay = startDay;
        // Same zero rule as setKeyType. Without this call, changing a stored startDay from 5 to 0
        // and updating would leave 5 in the database.
        if (startDay == 0)
            setToDefault("startDay");
    }

    public long getEndDay() {
        return endDay;
    }

    public void setEndDay(long endDay) {
        this.endDay = endDay;
        // Lets a cleared endDay of 0 overwrite the stored value on the next update.
        if (endDay == 0)
            setToDefault("endDay");
    }

    public String getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(String weekDays) {
        this.weekDays = weekDays;
    }


    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getAdminKeyboardPs() {
        return adminKeyboardPs;
    }

    public void setAdminKeyboardPs(String adminKeyboardPs) {
        this.adminKeyboardPs = adminKeyboardPs;
    }

    public int getLockFlagPos() {
        return lockFlagPos;
    }

    public void setLockFlagPos(int lockFlagPos) {
        this.lockFlagPos = lockFlagPos;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public int getLockId() {
        return lockId;
    }

    public int getLockVersionId() {
        return lockVersionId;
    }

    public void setLockVersionId(int lockVersionId) {
        this.lockVersionId = lockVersionId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public int getUnlockPattern() {
        return unlockPattern;
    }

    public void setUnlockPattern(int unlockPattern) {
        this.unlockPattern = unlockPattern;
    }


    public String getAudioConnect() {
        return audioConnect;
    }

    public void setAudioConnect(String audioConnect) {
        this.audioConnect = audioConnect;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getAudioUnlock() {
        return audioUnlock;
    }

    public void setAudioUnlock(String audioUnlock) {
        this.audioUnlock = audioUnlock;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public void setKeyStatus(String keyStatus) {
        this.keyStatus = keyStatus;
    }

    public int getMonitorFlag() {
        return monitorFlag;
    }

    public void setMonitorFlag(int monitorFlag) {
        this.monitorFlag = monitorFlag;
    }

    public long getTimezoneRawOffSet() {
        return timezoneRawOffSet;
    }

    public void setTimezoneRawOffSet(long timezoneRawOffSet) {
        this.timezoneRawOffSet = timezoneRawOffSet;
    }

    public String getAdminPs() {
        return adminPs;
    }

    public void setAdminPs(String adminPs) {
        this.adminPs = adminPs;
    }


    public String getDeletePs() {
        return deletePs;
    }

    public void setDeletePs(String deletePs) {
        this.deletePs = deletePs;
    }

    public String getLockName() {
        return lockName;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    public String getLockMac() {
        return lockMac;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
        // The stored value usually comes from getElectricQuantity, so a negative reading arrives
        // here as -1 and is stored normally. A level of 0, by contrast, needs setToDefault so that
        // it replaces an older non-zero level in the row.
        if (battery == 0)
            setToDefault("battery");
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        // startTime and endTime follow the same rule, so a key with no validity window can clear
        // its stored bounds by setting 0 and updating.
        if (startTime == 0)
            setToDefault("startTime");
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        if (endTime == 0)
            setToDefault("endTime");
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAdminAccount() {
        return adminAccount;
    }

    public void setAdminAccount(String adminAccount) {
        this.adminAccount = adminAccount;
    }

    public String getAdminNickname() {
        return adminNickname;
    }

    public void setAdminNickname(String adminNickname) {
        this.adminNickname = adminNickname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLockAlias() {
        return lockAlias;
    }

    public void setLockAlias(String lockAlias) {
        this.lockAlias = lockAlias;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getUnLockKey() {
        return unLockKey;
    }

    public void setUnLockKey(String unLockKey) {
        this.unLockKey = unLockKey;
    }

    public int getAdminUid() {
        return adminUid;
    }

    public void setAdminUid(int adminUid) {
        this.adminUid = adminUid;
    }

    public String getAesKeyStr() {
        return aesKeyStr;
    }

    public void setAesKeyStr(String aesKeyStr) {
        this.aesKeyStr = aesKeyStr;
    }

    public String getPwdInfo() {
        return pwdInfo;
    }

    public void setPwdInfo(String pwdInfo) {
        this.pwdInfo = pwdInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLockUrl() {
        return lockUrl;
    }

    public void setLockUrl(String lockUrl) {
        this.lockUrl = lockUrl;
    }

    public int getFeature() {
        return feature;
    }

    public void setFeature(int feature) {
        this.feature = feature;
    }

    public int getFRId() {
        return FRId;
    }

    public void setFRId(int FRId) {
        this.FRId = FRId;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getHardwareRevision() {
        return hardwareRevision;
    }

    public void setHardwareRevision(String hardwareRevision) {
        this.hardwareRevision = hardwareRevision;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    public void setFirmwareRevision(String firmwareRevision) {
        this.firmwareRevision = firmwareRevision;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getBondPassword() {
        return bondPassword;
    }

    public void setBondPassword(String bondPassword) {
        this.bondPassword = bondPassword;
    }

    public int getIsRemoteUnlock() {
        return isRemoteUnlock;
    }

    public void setIsRemoteUnlock(int isRemoteUnlock) {
        this.isRemoteUnlock = isRemoteUnlock;
    }

    public int getIsAttendance() {
        return isAttendance;
    }

    public void setIsAttendance(int isAttendance) {
        this.isAttendance = isAttendance;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public long getTempStartTime() {
        return tempStartTime;
    }

    public void setTempStartTime(long tempStartTime) {
        this.tempStartTime = tempStartTime;
    }

    public long getTempEndTime() {
        return tempEndTime;
    }

    public void setTempEndTime(long tempEndTime) {
        this.tempEndTime = tempEndTime;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
        // A repeatType of 0 is written through setToDefault, so the stored 1, 2 or 3 is reset
        // instead of left unchanged.
        if (repeatType == 0)
            setToDefault("repeatType");
    }

    public int getPassageMode() {
        return passageMode;
    }

    public void setPassageMode(int passageMode) {
        this.passageMode = passageMode;
    }

    public int getAutoLockTime() {
        return autoLockTime;
    }

    public void setAutoLockTime(int autoLockTime) {
        this.autoLockTime = autoLockTime;
    }

    public int getShowPassageMode() {
        return showPassageMode;
    }

    public void setShowPassageMode(int showPassageMode) {
        this.showPassageMode = showPassageMode;
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFactoryDate() {
        return factoryDate;
    }

    public void setFactoryDate(String factoryDate) {
        this.factoryDate = factoryDate;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public int getWirelessKeyboardSpecialValue() {
        return wirelessKeyboardSpecialValue;
    }

    public void setWirelessKeyboardSpecialValue(int wirelessKeyboardSpecialValue) {
        this.wirelessKeyboardSpecialValue = wirelessKeyboardSpecialValue;
        // Switching from 1 (with keyboard) back to 0 persists only because of this setToDefault
        // call.
        if (wirelessKeyboardSpecialValue == 0)
            setToDefault("wirelessKeyboardSpecialValue");
    }

    public int getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(int isFrozen) {
        this.isFrozen = isFrozen;
        // Unfreezing, which sets 0, is written to the row on update through setToDefault.
        if (isFrozen == 0)
            setToDefault("isFrozen");
    }

    public int getLightingTime() {
        return lightingTime;
    }

    public void setLightingTime(int lightingTime) {
        this.lightingTime = lightingTime;
        // Resetting the light time to 0 is persisted by the same rule.
        if (lightingTime == 0)
            setToDefault("lightingTime");
    }

    /**
     * Fills in only the admin password, name, MAC, battery and lock version id. Every other field
     * stays at its default until the caller sets it. lockVersionJson is parsed by Gson into a
     * LockVersion before its id is taken.
     */
    public static VirtualKey newInstance(ExtendedBluetoothDevice device,
                                         String lockVersionJson, String adminPsFromService) {
        VirtualKey virtualKey = new VirtualKey();
        virtualKey.setAdminPs(adminPsFromService);
        virtualKey.setLockName(device.getName());
        virtualKey.setLockMac(device.getAddress());
        // Logs the raw reading from the device, before any rounding.
        Log.e(TAG, "该锁的电量值----->" + device.getBatteryCapacity());
        // For example, a device reporting 87 is stored as 85.
        virtualKey.setBattery(getElectricQuantity(device.getBatteryCapacity()));
        virtualKey.setLockVersionId(LockVersion.getId(GsonUtil.toObject(lockVersionJson, LockVersion.class)));

        return virtualKey;
    }

    /**
     * 电量向下取整到5的倍数,最大为100.如果传入的电量值为99,则显示为电量条为95%.
     * 负值返回-1.
     */
    public static int getElectricQuantity(int param) {
        // Any negative reading collapses to -1 without further checks.
        if (param < 0) {//不需要修改
            return -1;
        } else {
            // Integer division does the flooring. For 99: 99/5 = 19, then 19*5 = 95. For 103: 20*5
            // = 100, which the cap leaves at 100.
            if (param % 5 != 0) {
                int temp = param / 5;
                temp = temp * 5;
                if (temp > 100)
                    temp = 100;
                return temp;
            } else {
                // Multiples of 5 bypass both the flooring and the cap and are returned unchanged,
                // so 100 stays 100 and 0 stays 0.
                return param;
            }
        }
    }

    /**
     * Maps a LockVersion's protocolType and protocolVersion, plus scene in one case, to a lock
     * type number. The first matching branch wins. A null lockVersion fails on the first getter.
     */
    public static int getLockTypeFromLockVersion(LockVersion lockVersion) {
        int protocolType = lockVersion.getProtocolType();
        int protocolVersion = lockVersion.getProtocolVersion();
        int scene = lockVersion.getScene();
        int groupId = lockVersion.getGroupId();
        int orgId = lockVersion.getOrgId();
        // protocolType 5 与 protocolVersion 4 保持默认值 4
        int lockType = 4;


        if (protocolType == 5 && protocolVersion == 1) {
            lockType = 3;

        } else if (protocolType == 10 && protocolVersion == 1) {
            lockType = 6;

        } else if (protocolType == 5 && protocolVersion == 3 && scene == 7) {
            lockType = 8;

        } else if (protocolType == 11 && protocolVersion == 1) {
            lockType = 7;

        } else if (protocolType == 5 && protocolVersion == 3) {
            lockType = 5;

        } else if (protocolType != 5 || protocolVersion != 4) {
            lockType = protocolType == 3 ? 2 : 0;
        }
        return lockType;
    }


    /**
     * Serializes the LockData built by convert2LockData with its own toJson, so each call repeats
     * the database lookup for the lock version.
     */
    public String convert2LockDataStr() {
        return convert2LockData().toJson();
    }

    /**
     * Copies this key's lock fields into a new SDK LockData. Several fields are renamed on the
     * way: adminKeyboardPs becomes noKeyPwd, feature becomes specialValue and battery becomes
     * electricQuantity.
     */
    public LockData convert2LockData() {
        LockData lockData = new LockData();
        lockData.lockName = lockName;
        lockData.lockMac = lockMac;
        // The version is read from DBService by this key's lockVersionId and stored in LockData as
        // a Gson JSON string, not as an object.
        lockData.lockVersion = GsonUtil.toJson(DBService.getInstance(MyApplication.getInstance())
                .getLockVersionByLockVersionId(this));
        lockData.adminPwd = adminPs;
        lockData.lockKey = unLockKey;
        lockData.lockFlagPos = lockFlagPos;
        lockData.noKeyPwd = adminKeyboardPs;
        lockData.deletePwd = deletePs;
        lockData.pwdInfo = pwdInfo;
        lockData.timestamp = timestamp;
        lockData.aesKeyStr = aesKeyStr;
        lockData.specialValue = feature;
        lockData.electricQuantity = battery;
        lockData.timezoneRawOffset = timezoneRawOffSet;
        lockData.modelNum = modelNumber;
        lockData.hardwareRevision = hardwareRevision;
        lockData.firmwareRevision = firmwareRevision;
        lockData.nbNodeId = nbNodeId;
        lockData.nbOperator = nbOperator;
        lockData.nbCardNumber = nbCardNumber;
        lockData.nbRssi = nbRssi;
        lockData.version = version;
        lockData.factoryDate = factoryDate;
        lockData.ref=ref;
        return lockData;
    }


    /**
     * Looks up the stored LockVersion and maps it with getLockTypeFromLockVersion. A missing
     * version record ends in a NullPointerException inside that mapping.
     */
    public int getLockType() {
        LockVersion lockVersion = getLockVersion();
        return getLockTypeFromLockVersion(lockVersion);
    }

    /**
     * Takes the JSON from the same DBService lookup that getLockVersion uses, keyed by this key's
     * version id.
     */
    public String getLockVersionJson() {
        return DBService.getInstance(MyApplication.getContext()).getLockTypeByVersionId(this)
                .getLockVersionJson();
    }

    public LockVersion getLockVersion() {

        return DBService.getInstance
                (MyApplication.getContext()).getLockTypeByVersionId(this);
    }


    /*
    根据组别的KeyParent
     */
    public static List<KeyParent> parseListForLocalKeyParent(List<VirtualKey> doorKeys, Context context, String uid, boolean isGroupsStatus) {
        // The result is built from doorKeys and from the stored groups for uid. When
        // isGroupsStatus is true, all keys go into one no-group parent. Otherwise there is one
        // parent per stored group that has keys, followed by a no-group parent.
        List<KeyParent> keyParents = new ArrayList<>();
        //first of all make parent list
        List<KeyGroup> keyGroups = DBService.getInstance(context).getGroupListByUid(uid);
        String strNoGroup = MyApplication.getContext().getResources().getString(R.string.words_nogroup);
        if (isGroupsStatus) {
            //设置分组标记
            KeyParent keyParent = new KeyParent();
            keyParent.setmDoorKeyList(doorKeys);
            keyParent.setNoGroup(true);
            keyParent.setGroupId(0);
            keyParent.setGroupName(strNoGroup);
            // doorKeys was just set, so this only skips the parent when the caller passed null.
            if (keyParent.getmDoorKeyList() != null)
                keyParents.add(keyParent);
        } else {
            Map<Integer, Integer> groupMap = new HashMap<>();
            // Groups are read with a live index because empty ones are removed from keyGroups
            // while iterating.
            for (int i = 0; i < keyGroups.size(); i++) {
                KeyGroup keyGroup = keyGroups.get(i);
                //跳过空组(组下面没有钥匙)
                int count = DBService.getInstance(context).getGroupKeyCount(uid, keyGroup.getGroupId());
                // Removing the group and stepping i back keeps the next group from being skipped.
                // It also keeps i equal to that group's index in keyParents, because each group
                // that is kept appends exactly one parent in the same order.
                if (count == 0) {
                    keyGroups.remove(i);
                    i--;
                } else {
                    KeyParent keyParent = new KeyParent();
                    keyParent.setGroupId(keyGroup.getGroupId());
                    keyParent.setGroupName(keyGroup.getGroupName());
                    keyParent.setmDoorKeyList(new ArrayList<VirtualKey>());
                    keyParents.add(keyParent);
                    //  map里面每一组对应在list中的位置
                    groupMap.put(keyGroup.getGroupId(), i);
                    com.quavatec.android.client.utils.LogUtil.d("keyParent", keyParent.toString());
                    com.quavatec.android.client.utils.LogUtil.d("keyParent isNoGroup", ":" + keyParent.isNoGroup());
                    com.quavatec.android.client.utils.LogUtil.d("parseListForLocalKeyParent", keyGroup.getGroupId() + "-" + i);
                }
            }
            //未分组默认添加到最后
            KeyParent keyParent = new KeyParent();
            keyParent.setGroupId(0);
            keyParent.setGroupName(strNoGroup);
            keyParent.setmDoorKeyList(new ArrayList<VirtualKey>());
            keyParents.add(keyParent);
            // After the removals, keyGroups.size() equals the number of kept group parents, so
            // this is the no-group parent's index. Continuing the example, {0:2}.
            groupMap.put(0, keyGroups.size());

            //传进来的钥匙的列表,渲染组的数据
            for (int i = 0; i < doorKeys.size(); i++) {
                VirtualKey doorKey = doorKeys.get(i);
                int groupId = doorKey.getGroupId();
                // Keys whose groupId has no entry in the map, such as a key in group 5 of the
                // example, are left out of every parent.
                if (groupMap.containsKey(groupId)) {
                    keyParents.get(groupMap.get(groupId)).getmDoorKeyList().add(doorKey);
                }
            }

            //未分组下没有钥匙时移除
            if (keyParents.get(keyGroups.size()).getmDoorKeyList().size() == 0) {
                keyParents.remove(keyGroups.size());
            }
        }
        return keyParents;
    }

    @Override
    public String toString() {
        // The string includes the fields that are not stored (disable, tempStartTime and
        // tempEndTime) alongside the persisted ones.
        return "VirtualKey{" +
                "disable=" + disable +
                ", companyId=" + companyId +
                ", id=" + id +
                ", cardId=" + cardId +
                ", FRId=" + FRId +
                ", lockId=" + lockId +
                ", pwdInfo='" + pwdInfo + '\'' +
                ", timestamp=" + timestamp +
                ", timezoneRawOffSet=" + timezoneRawOffSet +
                ", keyId=" + keyId +
                ", lockVersionId=" + lockVersionId +
                ", unlockPattern=" + unlockPattern +
                ", audioConnect='" + audioConnect + '\'' +
                ", audioUnlock='" + audioUnlock + '\'' +
                ", keyStatus='" + keyStatus + '\'' +
                ", monitorFlag=" + monitorFlag +
                ", lockName='" + lockName + '\'' +
                ", lockMac='" + lockMac + '\'' +
                ", battery=" + battery +
                ", unLockKey='" + unLockKey + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", userType='" + userType + '\'' +
                ", adminPs='" + adminPs + '\'' +
                ", adminKeyboardPs='" + adminKeyboardPs + '\'' +
                ", deletePs='" + deletePs + '\'' +
                ", adminUid=" + adminUid +
                ", adminAccount='" + adminAccount + '\'' +
                ", adminNickname='" + adminNickname + '\'' +
                ", uid=" + uid +
                ", lockAlias='" + lockAlias + '\'' +
                ", keyName='" + keyName + '\'' +
                ", remark='" + remark + '\'' +
                ", lockFlagPos=" + lockFlagPos +
                ", aesKeyStr='" + aesKeyStr + '\'' +
                ", groupId=" + groupId +
                ", lockUrl='" + lockUrl + '\'' +
                ", feature=" + feature +
                ", modelNumber='" + modelNumber + '\'' +
                ", hardwareRevision='" + hardwareRevision + '\'' +
                ", firmwareRevision='" + firmwareRevision + '\'' +
                ", bondPassword='" + bondPassword + '\'' +
                ", isRemoteUnlock=" + isRemoteUnlock +
                ", isAttendance=" + isAttendance +
                ", repeatType=" + repeatType +
                ", keyType=" + keyType +
                ", startDay=" + startDay +
                ", endDay=" + endDay +
                ", weekDays='" + weekDays + '\'' +
                ", tempStartTime=" + tempStartTime +
                ", tempEndTime=" + tempEndTime +
                ", nbIsRegister=" + nbIsRegister +
                ", nbNodeId='" + nbNodeId + '\'' +
                ", nbCardNumber='" + nbCardNumber + '\'' +
                ", nbRssi=" + nbRssi +
                ", nbOperator='" + nbOperator + '\'' +
                ", passageMode=" + passageMode +
                ", autoLockTime=" + autoLockTime +
                ", showPassageMode=" + showPassageMode +
                ", version='" + version + '\'' +
                ", factoryDate='" + factoryDate + '\'' +
                ", ref='" + ref + '\'' +
                ", wirelessKeyboardSpecialValue=" + wirelessKeyboardSpecialValue +
                ", isFrozen=" + isFrozen +
                ", lightingTime=" + lightingTime +
                '}';
    }
}
