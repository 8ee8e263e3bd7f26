/*
 * Keeps the app's small persistent settings in one private SharedPreferences file named
 * "app_cache". These include verification switches and flags, login and user identity, launcher-ad
 * details, sync and info timestamps, and a cached address list. Each getter reads one key with a
 * fixed default, and each setter opens an editor, writes that one key and saves it, so calls need
 * no particular order. The user profile goes through Base64Util as a serialized string, and the
 * address list is parsed from a stored string through GsonUtil.
 */
package com.quavatec.android.client.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.model.NBIpAddressObj;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.utils.Base64Util;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.util.ArrayList;

/**
 * @function SharedPreferences保存临时数据方法
 */

public class AppCache {
    /**
     * The string values, not the constant names, are what is saved on disk, so changing a value
     * leaves data already stored under the old key unreachable; names and values often differ, as
     * with AuthorizeCheckFlag stored as "authorzeFlag".
     */
    private static final String KEY_FIRST_START_APP = "first_start_app_";
    private static final String KEY_USER_PHONE = "user_phone";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_SYNC_TIME = "key_sync_time";
    private static final String KEY_INFO_TIME = "info_time";
    private static final String REAL_NAME = "real_name";
    private static final String ISLOGIN = "is_login";
    private static final String UID = "uid";
    private static final String USER_ACCOUNT = "user_account";
    private static final String KEY_SENSOR_SWITCH = "sensor_switch";
    private static final String KEY_IMAGE_TYPE = "image_type";
    private static final String DIALOG_CHECK_SYS_TIME = "add_check_sys_time";
    private static final String DELETE_ADMIN_CHECK = "delete_password_check";
    /**
     * These boolean *_CHECK switches and the int *_FLAG entries below are separate keys, so for
     * example setresetekeycheck and setResetKeyPassword never change each other's value.
     */
    private static final String RESET_EKEY_CHECK = "reset_ekey_check";//重置电子钥匙验证开关
    private static final String SEND_EKEY_CHECK = "send_ekey_check";//发送电子钥匙验证开关
    private static final String SEND_PASSWORD_CHECK = "send_password_check";//发送验证开关
    private static final String MODIFY_ADMIN_PASSWORD_CHECK = "modify_admin_password_check";//修改管理员密码校验开关
    private static final String AUTHORIZE_ADMIN_CHECK = "authorize_admin_check";//授权密码校验开关
    private static final String OPEN_DOOR_VIBRATE_FLAG = "viberateFlag";//开门震动标志
    private static final String OPEN_DOOR_VOICE_FLAG = "voiceFlag";//开门声音标志

    /**
     * The int flags do not share one default: the voice, vibrate, touch-unlock and delete-manager
     * flags read as 1 when unset, while the reset, send-key, send-password, authorize and modify
     * flags read as 0.
     */
    private static final String RESET_KEY_PASSWORD_FLAG = "resetFlag";//重置电子钥匙/密码验证
    private static final String SEND_KEY_FLAG = "sendKeyFlag";//发送电子钥匙验证
    private static final String SEND_PASSWORD_FLAG = "sendpwdFlag";//发送密码验证
    private static final String delManagerFlag = "delManagerFlag";//管理删除验证
    private static final String AuthorizeCheckFlag = "authorzeFlag";//授权验证
    private static final String modifyManagePwdFlag = "modifyManagePwdFlag";//修改管理员密码验证
    private static final String ASYNC_KEY_TYPE = "async_key_status";//添加密码状态验证
    private static final String IS_CUSTOM_APP = "is_custom_app";   //是否为定制的app
    /**
     * The only public key, so other code can refer to the touch-unlock entry by this constant.
     */
    public static final String TOUCH_UNLOCK = "touch_unlock";

    /**
     * The single store behind every getter and setter; it is set once in the constructor and never
     * replaced.
     */
    private SharedPreferences cache;

    public AppCache(Context context) {
        // Android returns the same SharedPreferences object for the same name within a process, so
        // separate AppCache instances see each other's writes.
        cache = context.getSharedPreferences("app_cache", Context.MODE_PRIVATE);
    }

    public boolean getresetekeycheck() {
        // Reads false until the matching setter has stored a value; the other boolean check
        // getters behave the same way.
        return cache.getBoolean(RESET_EKEY_CHECK, false);
    }

    public void setresetekeycheck(boolean isshow) {
        // Each setter writes one key and calls commit, which saves to disk synchronously on the
        // calling thread before returning.
        SharedPreferences.Editor editor = cache.edit();
        editor.putBoolean(RESET_EKEY_CHECK, isshow);
        editor.commit();

    }

    public boolean getsendekeycheck() {
        return cache.getBoolean(SEND_EKEY_CHECK, false);
    }

    public void setsendekeycheck(boolean isshow) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putBoolean(SEND_EKEY_CHECK, isshow);
        editor.commit();

    }

    public boolean getsendpasswordcheck() {
        return cache.getBoolean(SEND_PASSWORD_CHECK, false);
    }

    public void setsendpasswordcheck(boolean isshow) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putBoolean(SEND_PASSWORD_CHECK, isshow);
        editor.commit();
    }

    public boolean getdeleteadminpasswordcheck() {
        return cache.getBoolean(DELETE_ADMIN_CHECK, false);
    }

    public void setdeleteadminpasswordcheck(boolean isshow) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putBoolean(DELETE_ADMIN_CHECK, isshow);
        editor.commit();
    }

    public boolean getmodifyadminpasswordcheck() {
        return cache.getBoolean(MODIFY_ADMIN_PASSWORD_CHECK, false);
    }

    public void setmodifyadminpasswordcheck(boolean isshow) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putBoolean(MODIFY_ADMIN_PASSWORD_CHECK, isshow);
        editor.commit();
    }

    public boolean getauthorizeadmincheck() {
        return cache.getBoolean(AUTHORIZE_ADMIN_CHECK, false);
    }

    public void setauthorizeadmincheck(boolean isshow) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putBoolean(AUTHORIZE_ADMIN_CHECK, isshow);
        editor.commit();
    }

    /**
     * 获取发送密码 添加密码发送验证弹框时间
     */
    public long getCheckDialogTime() {
        // Returns 0 when no dialog time has been saved yet.
        return cache.getLong(DIALOG_CHECK_SYS_TIME, 0);
    }

    /**
     * 发送密码 添加密码发送验证弹框时间
     */
    public void setCheckDialogTime(long checkDialogTime) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putLong(DIALOG_CHECK_SYS_TIME, checkDialogTime);
        editor.commit();
    }

    /**
     * 设置开门声音的标志
     */

    public void setOpenDoorVoice(int voiceFlag) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putInt(OPEN_DOOR_VOICE_FLAG, voiceFlag);
        editor.commit();
    }

    /**
     * 获取开门声音的标志
     */

    public int getOpenDoorVoice() {
        // With no saved value this returns 1, so on a fresh install getOpenDoorVoice gives 1 while
        // getSendPWDFlag gives 0.
        return cache.getInt(OPEN_DOOR_VOICE_FLAG, 1);
    }

    /**
     * 设置开门震动的标志
     */

    public void setOpenDoorVibrateFlag(int flag) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putInt(OPEN_DOOR_VIBRATE_FLAG, flag);
        editor.commit();

    }

    /**
     * 获取开门震动的标志
     */

    public int getOpenDoorVibrateFlag() {
        return cache.getInt(OPEN_DOOR_VIBRATE_FLAG, 1);
    }

    /**
     * 设置触屏开锁标志
     */

    public void setTouchUnlock(int flag) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putInt(TOUCH_UNLOCK, flag);
        editor.commit();
    }

    /**
     * 获取触屏开锁标志
     */
    public int getTouchUnlock() {
        return cache.getInt(TOUCH_UNLOCK, 1);
    }

    /**
     * 重置电子钥匙/密码 验证标志
     */

    public void setResetKeyPassword(int resetFlag) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putInt(RESET_KEY_PASSWORD_FLAG, resetFlag);
        editor.commit();
    }

    public int getResetKeyPassword() {
        // Reads 0 when the reset flag has never been set.
        return cache.getInt(RESET_KEY_PASSWORD_FLAG, 0);
    }

    /**
     * 发送电子钥匙标志
     */

    public void setSendKeyFlag(int SendKey) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putInt(SEND_KEY_FLAG, SendKey);
        editor.commit();
    }

    /**
     * 获得发送电子钥匙标志
     */
    public int getSendKeyFlag() {
        return cache.getInt(SEND_KEY_FLAG, 0);
    }

    /**
     * 发送密码标志
     */

    public void setSendPWDFlag(int passwordFlag) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putInt(SEND_PASSWORD_FLAG, passwordFlag);
        editor.commit();
    }

    /**
     * 获得发送密码标志
     */
    public int getSendPWDFlag() {
        return cache.getInt(SEND_PASSWORD_FLAG, 0);
    }

    //删除管理器验证
    public void setDeleteAdminCheck(int deleteFlag) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putInt(delManagerFlag, deleteFlag);
        editor.commit();
    }

    /**
     * 获得删除管理员标志
     */
    public int getDeleteAdminCheck() {
        // Unlike the neighbouring authorize and modify flags, this one reads 1 when unset.
        return cache.getInt(delManagerFlag, 1);
    }

    /**
     * 添加密码授权管理标志
     */

    public void setAuthorizeCheck(int authorizeFlag) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putInt(AuthorizeCheckFlag, authorizeFlag);
        editor.commit();
    }

    /**
     * 获得授权管理员标志
     */
    public int getAuthorizeCheck() {
        return cache.getInt(AuthorizeCheckFlag, 0);
    }

    /**
     * 设置修改管理员密码标志
     */

    public void setModifyManagePwdFlag(int modifyFlag) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putInt(modifyManagePwdFlag, modifyFlag);
        editor.commit();
    }

    /**
     * 获得修改管理员密码标志
     */
    public int getModifyManagerPwdFlag() {
        return cache.getInt(modifyManagePwdFlag, 0);
    }

    /**
     * 保存登录标志
     */
    public void setLogin(boolean isLogin) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putBoolean(ISLOGIN, isLogin);
        editor.commit();

    }

    public boolean isLogin() {
        // Stays false until setLogin(true) is called, and returns to false only through
        // setLogin(false).
        return cache.getBoolean(ISLOGIN, false);
    }

    /**
     * 保存用户id
     */

    public void setUserId(String id) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putString(UID, id);
        editor.commit();
    }

    public String getUserId() {
        // Returns an empty string, not null, when no id has been saved.
        return cache.getString(UID, "");
    }

    public void setFirstStartApp(boolean value) {
        SharedPreferences.Editor editor = cache.edit();
        // The stored value is read back by isFirstStartApp, which reports true until this setter
        // has written something.
        editor.putBoolean(KEY_FIRST_START_APP, value);
        editor.commit();
    }

    public void setUserAccount(String value) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putString(USER_ACCOUNT, value);
        // Unlike the other setters this uses apply, which updates the in-memory value at once, so
        // getUserAccount sees it immediately, and writes to disk in the background.
        editor.apply();
    }

    public String getUserAccount() {
        return cache.getString(USER_ACCOUNT, "");
    }

    public boolean isFirstStartApp() {
        // Defaults to true, so a new install counts as a first start.
        return cache.getBoolean(KEY_FIRST_START_APP, true);
    }

    //创建电子钥匙、密码时是否同步状态
    public boolean asyncKeyStatus() {
        // Defaults to true, so syncing is treated as on until setAsyncKeyStatus(false) is stored.
        return cache.getBoolean(ASYNC_KEY_TYPE, true);
    }

    //设置创建电子钥匙、密码时是否同步状态
    public void setAsyncKeyStatus(boolean asyncKeyStatus) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putBoolean(ASYNC_KEY_TYPE, asyncKeyStatus);
        editor.commit();
    }


    /**
     * 添加用户手机号
     */

    public void setUserPhoneNumber(String phoneNumber) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putString(KEY_USER_PHONE, phoneNumber);
        editor.commit();
    }

    public String getUserPhoneNumber() {
        return cache.getString(KEY_USER_PHONE, "");
    }


    /**
     * 用户个人资料
     */


    public void setUserInfo(User user) {
        SharedPreferences.Editor editor = cache.edit();
        // Putting a null string removes the key, so a later getUserInfo falls back to the
        // empty-string default, the same as after removeUserInfo.
        if (user == null) {
            editor.putString(KEY_USER_INFO, null);
        } else {
            // The User is turned into a String by Base64Util; getUserInfo reverses this and casts
            // the result to User, so only User objects belong under this key.
            editor.putString(KEY_USER_INFO, Base64Util.objectToString(user));

        }
        editor.commit();
    }

    public User getUserInfo() {
        // When nothing is stored, the empty default is what gets decoded; a decoded object that is
        // not a User makes the cast throw ClassCastException.
        return (User) Base64Util.stringToObject(cache.getString(KEY_USER_INFO, ""));
    }

    public void removeUserInfo() {
        SharedPreferences.Editor editor = cache.edit();
        // Has the same effect as setUserInfo(null).
        editor.remove(KEY_USER_INFO);
        editor.commit();
    }

    /**
     * 设置真实姓名
     */

    public void setRealName(String realName) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putString(REAL_NAME, realName);
        editor.commit();

    }

    public String getRealName() {
        return cache.getString(REAL_NAME, "");
    }


    /**
     * 同步管理用钥匙时间
     */

    public void setSyncKeyTime(long value) {
        SharedPreferences.Editor editor = cache.edit();
        // Any long is accepted; removeSyncKeyTime deletes the key instead of writing 0.
        editor.putLong(KEY_SYNC_TIME, value);
        editor.commit();
    }

    public long getSyncKeyTime() {
        // Returns 0 both before the first sync and after removeSyncKeyTime.
        return cache.getLong(KEY_SYNC_TIME, 0);
    }

    /**
     * 设置配置文件类型
     **/

    public void setImageType(String imageType) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putString(KEY_IMAGE_TYPE, imageType);
        editor.commit();

    }

    /**
     * 清除同步钥匙时间
     **/
    public void removeSyncKeyTime() {
        SharedPreferences.Editor editor = cache.edit();
        editor.remove(KEY_SYNC_TIME);
        editor.commit();
    }

    public String getImageType() {
        // Returns an empty string when no type has been saved.
        return cache.getString(KEY_IMAGE_TYPE, "");
    }

    /**
     * 管理小贴士缓存时间
     *
     * @param currentTime
     */
    public void setInfoTime(long currentTime) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putLong(KEY_INFO_TIME, currentTime);
        editor.commit();

    }

    public long getInfoTime() {
        // The default is the time of the call, so an unset value reads as "now": now minus
        // getInfoTime is about 0, and every read before the first save gives a different result.
        return cache.getLong(KEY_INFO_TIME, System.currentTimeMillis());
    }

    /**
     * 保存开机广告资讯里面的数据
     */
    public void setLauncherUrl(String url) {
        SharedPreferences.Editor editor = cache.edit();
        // The launcher keys are literals repeated in each getter and setter, so a writer and its
        // reader must use exactly the same string.
        editor.putString("launcher_url", url);
        editor.commit();
    }

    public String getLauncherUrl() {
        return cache.getString("launcher_url", "");
    }

    public void setLauncherLinkUrl(String url) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putString("launcher_link_url", url);
        editor.commit();
    }

    public String getLauncherLinkUrl() {
        return cache.getString("launcher_link_url", "");
    }

    public void setLauncherStartDate(long date) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putLong("launcher_start_date", date);
        editor.commit();
    }

    public long getLauncherStartDate() {
        // The start, end and last-update dates all read 0 when no launcher data has been saved.
        return cache.getLong("launcher_start_date", 0);
    }

    public void setLauncherEndDate(long date) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putLong("launcher_end_date", date);
        editor.commit();
    }

    public long getLauncherEndDate() {
        return cache.getLong("launcher_end_date", 0);
    }

    public void setLauncherUpdateDate(long date) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putLong("launcher_last_update_date", date);
        editor.commit();
    }

    public long getLauncherUpdateDate() {
        return cache.getLong("launcher_last_update_date", 0);
    }

    public void setLauncherDuration(int duration) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putInt("launcher_duration", duration);
        editor.commit();
    }

    public int getLauncherDuration() {
        // Duration and link type also read 0 when unset, which callers cannot tell apart from a
        // saved 0.
        return cache.getInt("launcher_duration", 0);
    }

    public void setLauncherLinkType(int type) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putInt("launcher_link_type", type);
        editor.commit();
    }

    public int getLauncherLinkType() {
        return cache.getInt("launcher_link_type", 0);
    }


    public void setCid(String cid) {
        SharedPreferences.Editor editor = cache.edit();
        editor.putString("cid", cid);
        editor.commit();
    }

    public String getCid() {
        // Returns an empty string when no value has been stored.
        return cache.getString("cid", "");
    }

    /**
     * 缓存标准的ip地址数据
     */
    public void setNBData(String data) {
        SharedPreferences.Editor editor = cache.edit();
        // The string is stored as given with no parsing; it is only checked when getNBData reads
        // it back.
        editor.putString("nb_data", data);
        editor.commit();
    }

    public ArrayList<NBIpAddressObj> getNBData() {
        String ipData=cache.getString("nb_data", "");
        // TextUtils.isEmpty catches both a missing key, which reads as "", and a stored empty
        // string, and in either case the method returns null, so callers must handle null rather
        // than an empty list.
        if(!TextUtils.isEmpty(ipData)){
         // The anonymous TypeToken keeps the generic element type, so GsonUtil can build an
         // ArrayList of NBIpAddressObj instead of a raw list.
         return GsonUtil.toObject(ipData,new TypeToken<ArrayList<NBIpAddressObj>>(){});
        }else
        return null;
    }


}
