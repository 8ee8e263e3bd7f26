/*
 * Builds the HTTP POST requests the app sends to its lock-management server, but does not send
 * them. Each method puts its arguments into form parameters and attaches headers from
 * appendHeadInfo. It returns a configured OkHttpUtils request, and the caller must execute it. The
 * headers carry the app identity, the cached user id, the stored access token, the locale and a
 * protocol version, which is 2.2 unless a method passes its own. Most methods also add uniqueid,
 * the current time in milliseconds as date, and the package name. Many tag the request with its
 * endpoint path.
 */
package com.quavatec.android.client.network;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpHeaders;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.constant.Constant;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.Department;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.ICInfo;
import com.quavatec.android.client.model.LockInfo;
import com.quavatec.android.client.model.LockVersionInfo;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.model.Staff;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.UserInfo;
import com.quavatec.android.client.model.Vacation;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

/**
 * Every field is static, so the static builders and any instance share one HTTP client, one
 * context and one user-agent string. An instance is needed only to reach the builders declared
 * without static, such as update, getUserInfo or the key-group calls.
 */
public class ScienerApi {
    /**
     * The library's shared instance. Every builder starts with post on it, so all requests here
     * come from this one client object.
     */
    protected static OkHttpUtils mOKHttpUtils = OkHttpUtils.getInstance();

    /**
     * Null until genUserAgent runs, which appendHeadInfo triggers while the value is empty. After
     * that it holds the system agent with each character outside printable ASCII replaced by an
     * escape.
     */
    private static String userAgent;// 获取系统的userAgent

    /**
     * Read once when the class is initialized, so MyApplication must already have its context by
     * the first use of this class. The uniqueid, package name, language and token lookups below
     * all use this value, not the context passed to appendHeadInfo.
     */
    protected static Context mContext = MyApplication.getContext();



    /**
     * Log tag for the parameter dumps that the sync, keyboard-code and record builders write.
     */
    public static final String TAG = "ScienerApi";

    /**
     * Both arguments are ignored and nothing is stored, because all state lives in the static
     * fields. Callers construct an instance only to use the non-static builders.
     */
    @Deprecated
    public ScienerApi(Context context, OkHttpUtils okHttpUtils) {


    }

    public static void genUserAgent(Context context) {

        // WebSettings.getDefaultUserAgent exists from API 17 (JELLY_BEAN_MR1) onward. Older
        // systems read the http.agent system property instead.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                // The WebView-based lookup can throw on some devices. The catch sends those cases
                // to the same http.agent fallback as older systems.
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        // Raised by any escaped char, including control characters and DEL, not only by Chinese
        // text. It decides whether the rewritten string is passed to PostRequest.
        boolean containsCN = false;
        int len = userAgent.length();
        for (int i = 0; i < len; i++) {
            char c = userAgent.charAt(i);
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                containsCN = true;
                // HTTP header不支持非ASCII字符，转义为\\uXXXX形式
                sb.append(String.format("\\u%04x", (int) c));
            }

        }
        userAgent = sb.toString();
        // Only a string that needed escaping reaches PostRequest.setUserAgent. An agent that was
        // already plain ASCII is stored in the static field and logged, but is not passed on here.
        if (containsCN)
            PostRequest.setUserAgent(userAgent);

        Log.d("tag", "userAgent:" + userAgent);

    }

    /**
     * Builds a new HttpHeaders object on every call; only the user agent is cached between calls.
     * A token saved under access_token between two requests is therefore picked up by the second
     * one. The version header is fixed at 2.2 here; use the two-argument overload for another
     * protocol version.
     */
    public static HttpHeaders appendHeadInfo(Context context) {

        // Generates the user agent on first use, since the static field is empty until then. The
        // agent is not added to these headers; it takes effect only through PostRequest inside
        // genUserAgent.
        if (TextUtils.isEmpty(userAgent)) {
            genUserAgent(context);
        }

        HttpHeaders headers = new HttpHeaders();
        @SuppressWarnings("deprecation")
        String platform = "Android" + "-" + AppUtil.getAppVersion(context);
        // The cached user id goes into the header on every call. This holds even for builders that
        // put a different operatorUid argument into the form.
        headers.put("operatorUid", MyApplication.appCache.getUserId());
        headers.put("appId", Constant.appId);
        headers.put("platform", platform);
        headers.put("version", "2.2");
        headers.put("appSecret", Constant.appSecret);
        // Read through SPUtils with an empty-string default. The header is always present, whether
        // or not a token has been stored.
        headers.put("accessToken", (String) SPUtils.get(mContext, "access_token", ""));
        headers.put("language", AppUtil.getLocaleLanguage(mContext));
        headers.put("packageName", AppUtil.getAppPackageName(mContext));
        return headers;
    }

    /**
     * Builds the same header set as the one-argument overload except for the version value. The
     * builders pass 2.0, 2.1 or 2.2, and passing 2.2 gives exactly the headers of the one-argument
     * form.
     */
    public static HttpHeaders appendHeadInfo(Context context, String version) {
        if (TextUtils.isEmpty(userAgent)) {
            genUserAgent(context);
        }

        HttpHeaders headers = new HttpHeaders();
        @SuppressWarnings("deprecation")
        String platform = "Android" + "-" + AppUtil.getAppVersion(context);
        headers.put("operatorUid", MyApplication.appCache.getUserId());
        headers.put("appId", Constant.appId);
        headers.put("platform", platform);
        headers.put("version", version);
        headers.put("appSecret", Constant.appSecret);
        headers.put("accessToken", (String) SPUtils.get(mContext, "access_token", ""));
        headers.put("language", AppUtil.getLocaleLanguage(mContext));
        headers.put("packageName", AppUtil.getAppPackageName(mContext));
        return headers;
    }


    /**
     * description:  新设备登录 需要2.1
     *
     * @return com.lzy.okhttputils.request.BaseRequest
     */
    public static BaseRequest newDeviceValidation(String userid, String verificationCode) {
        // Sends the user id, this device's uniqueid, the received verification code and platId
        // under version 2.1. Unlike most builders, it adds no date or packageName field and sets
        // no tag.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("userid", userid);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("verificationCode", verificationCode);
        params.put("platId", Constant.platId);
        return mOKHttpUtils.post("https://api.lockservice.example/user/loginNewDeviceValidation").params(params).headers(headers);
    }

    /**
     * description:  登陆 需要2.1
     *
     * @return com.lzy.okhttputils.request.BaseRequest
     */
    public static BaseRequest login(String username, String password) {
        // The form carries the output of CommonUtils.toMD5 instead of the typed password, plus
        // platId and uniqueid. The date field changes on every attempt even with the same
        // credentials. The tag is the login path, so callers can match or cancel a pending login
        // by it.
        HttpHeaders headers = appendHeadInfo(mContext,"2.1");
        HttpParams params = new HttpParams();
        params.put("username", username);
        params.put("password", CommonUtils.toMD5(password));
        params.put("platId", Constant.platId);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/user/login").params(params).headers(headers).tag("/user/login");
    }

    /**
     * description:  注册 需要2.1
     *
     * @return com.lzy.okhttputils.request.BaseRequest
     */
    public static BaseRequest register(String countryCode, String mobile, String password,
                                       String email, String verificationCode) {
        // Country code, mobile and email are all put whatever the caller passes, so a registration
        // that uses only one of them still sends the other fields. The verification code travels
        // with them under version 2.1.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("verificationCode", verificationCode);//验证码
        params.put("mobile", mobile);//手机号码
        params.put("countryCode", countryCode);//国家码
        params.put("email", email);//邮箱地址
        //注册参数
        params.put("password", CommonUtils.toMD5(password));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("platId", Constant.platId);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        // A new device profile (app version, device name, language, system version, package name)
        // is built here without location. GsonUtil serializes it into the single userInfo form
        // field.
        UserInfo userInfo = new UserInfo();
        userInfo.setAppVersion(AppUtil.getAppVersion());
        userInfo.setDeviceName(AppUtil.getDeviceName());
        userInfo.setLanguage(AppUtil.getLocaleLanguage(mContext));
        userInfo.setDeviceSystemVersion(AppUtil.getDeviceSystemVersion());
        userInfo.setPackageName(AppUtil.getAppPackageName(mContext));
        params.put("userInfo", GsonUtil.toJson(userInfo));
        return mOKHttpUtils.post("https://api.lockservice.example/user/register").params(params).headers(headers);
    }


    /**
     * description:  获取验证码 需要2.1
     *
     * @return com.lzy.okhttputils.request.BaseRequest
     */
    public static BaseRequest getVerifyCode(String account, int codeType) {
        // The int codeType is sent as decimal text, so 3 becomes "3". The locale language is sent
        // both as a form field and in the language header.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("account", account);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        params.put("codeType",String.valueOf(codeType));
        params.put("language", AppUtil.getLocaleLanguage(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/user/sendValidationCode").params(params).headers(headers);
    }


    //***************所有界面共用********************
    //同步数据
    public static BaseRequest asyncData(long lastUpdateDate) {
        // Sends lastUpdateDate as decimal text together with a JSON device profile, under the
        // default 2.2 header. The operatorUid form field comes from the cache, the same value the
        // header carries.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());//操作人UID
        params.put("lastUpdateDate", String.valueOf(lastUpdateDate));//最后更新时间
        UserInfo userInfo = new UserInfo();
        userInfo.setAppVersion(AppUtil.getAppVersion());
        userInfo.setDeviceName(AppUtil.getDeviceName());
        userInfo.setLanguage(AppUtil.getLocaleLanguage(mContext));
        userInfo.setDeviceSystemVersion(AppUtil.getDeviceSystemVersion());
        userInfo.setPackageName(AppUtil.getAppPackageName(mContext));
        // AppUtil.getLocation may return null. Then latitude and longitude keep whatever UserInfo
        // starts them at, and the rest of the profile is still sent.
        Location location=AppUtil.getLocation();
        LogUtil.d("location;"+location,true);
        if (location!=null){
            userInfo.latitude=location.getLatitude();
            userInfo.longitude=location.getLongitude();
        }
        // The profile is serialized only after the optional coordinates are set. Moving this line
        // above the location block would drop them from the request.
        params.put("userInfo", GsonUtil.toJson(userInfo));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        // The full parameter set, including the serialized profile with any coordinates, is
        // written to the log at error level on every call.
        Log.e(TAG, "同步接口的参数---->" + params.toString());
        // Tagged with the sync path so callers can find or cancel an outstanding sync by that tag.
        return mOKHttpUtils.post("https://api.lockservice.example/check/syncData").params(params).headers(headers).tag("/check/syncData");
    }

    // 更新
    public BaseRequest update(int operatorUid, int appCode, String version) {
        // Instance method. The int operatorUid and appCode are converted with String.valueOf. The
        // form uses the argument, while the operatorUid header still comes from the cache.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("appCode", String.valueOf(appCode));
        params.put("version", version);


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/app/update").params(params).headers(headers);
    }

    // 检查更新
    public BaseRequest updateApp(String operatorUid, int appCode, String version) {
        // Posts to the same update endpoint as update but carries only operatorUid, appCode and
        // version, with no uniqueid, date or packageName fields.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("appCode", String.valueOf(appCode));
        params.put("version", version);


        return mOKHttpUtils.post("https://api.lockservice.example/app/update").params(params).headers(headers);
    }

    // 检查更新
    public BaseRequest updateApp2(String operatorUid, String version, String system) {
        // Another form for the update endpoint. It sends a system string instead of appCode, plus
        // the usual device fields.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("version", version);
        params.put("system", system);
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("uniqueid", CommonUtils.getUUID(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/app/update").params(params).headers(headers);
    }

    // APP操作日志
    public BaseRequest collectionError(String operatorUid,
                                       VirtualKey key, String command, String errorCode,
                                       String errorMsg) {
        // key must be non-null, because its lock id, MAC, key id and lock name are read directly.
        // The command, error code and error message are caller strings passed through unchanged.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(key.getLockId()));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("lockMac", key.getLockMac());
        params.put("keyId", String.valueOf(key.getKeyId()));
        params.put("lockName", key.getLockName());
        params.put("command", command);
        params.put("errorCode", errorCode);
        params.put("errorMsg", errorMsg);
        params.put("date", Long.toString(System.currentTimeMillis()));


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/errorCollection/lock").params(params).headers(headers);
    }

    // 建议
    public BaseRequest suggest(String operatorUid, String content) {
        // The content text is passed through unchanged; this builder checks neither its length nor
        // whether it is empty.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("content", content);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/errorCollection/suggest").params(params).headers(headers);
    }

    // 修改钥匙名称
    public static BaseRequest modifyKeyName(String operatorUid, int lockId, int keyId, String keyName) {
        // Static builder in which the caller supplies operatorUid instead of the cache. The lock
        // and key ids are sent as decimal text, and keyName is passed through unchanged.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        params.put("keyName", keyName);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/modifyKeyName").params(params).headers(headers);
    }

    // 设置开门模式
    public BaseRequest setOpenDoorMode(String operatorUid, int lockId, int keyId, String isAutoUnlock) {
        // isAutoUnlock is a String passed through unchanged, so the caller decides its encoding.
        // The lock and key ids are converted from int.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        params.put("isAutoUnlock", isAutoUnlock);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/setUnlockMode").params(params).headers(headers);
    }


    public static BaseRequest deleteEkey(int uid, int lockId, int keyId, int includeUnderlings) {
        // The operatorUid form field always comes from the cached user, while the uid argument
        // goes to its own uid field. includeUnderlings is an int flag sent as text. The request is
        // tagged with its delete path.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("uid", String.valueOf(uid));
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        params.put("includeUnderlings", String.valueOf(includeUnderlings));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/delete").params(params).headers(headers).tag("/key/delete");
    }


    /**
     * description: ekey 删除确认
     */
    public static BaseRequest deleteEkeyConfirm(String operatorUid, int lockId, int keyId) {
        // Posts to the delete-confirm endpoint with only the operator, lock and key ids. It sends
        // neither uid nor includeUnderlings.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/deleteConfirm").params(params).headers(headers);
    }

    /**
     * description:ekey 冻结
     */
    public static BaseRequest freezeEkey(String operatorUid, String uid, int lockId, int keyId) {
        // Here uid is a String passed through unchanged, unlike deleteEkey where it is an int
        // converted with String.valueOf.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", operatorUid);
        params.put("uid", uid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/freeze").params(params).headers(headers);
    }


    /**
     * description:  ekey 冻结确认
     */
    public static BaseRequest freezeEkeyConfirm(String operatorUid, int lockId, int keyId) {
        // Confirm step for freezing. Like the other confirm builders, it sends the operator, lock
        // and key ids plus device fields, and sets no tag.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/freezeConfirm").params(params).headers(headers);
    }

    /**
     * description:ekey 启用
     */
    public BaseRequest unfreezeEKey(String operatorUid, String uid, int lockId, int keyId) {
        // Instance method that mirrors freezeEkey field for field and posts to the unfreeze
        // endpoint instead.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", operatorUid);
        params.put("uid", uid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/unfreeze").params(params).headers(headers);
    }

    /**
     * description: 锁的钥匙列表
     */
    public BaseRequest getallekeyByLock(String tag, String operatorUid,
                                        int lockId, String searchStr, String keyStatus, int pageNo,
                                        int pageSize) {
        // pageNo and pageSize are ints sent as decimal text, and searchStr and keyStatus pass
        // through unchanged. The caller's tag, not the path, is attached, so the caller chooses
        // how to cancel this list request.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁ID
        params.put("searchStr", searchStr);//关键词
        params.put("keyStatus", keyStatus);//钥匙状态
        params.put("pageNo", String.valueOf(pageNo));//当前第几页
        params.put("pageSize", String.valueOf(pageSize));//每页几条记录

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/listUser").params(params).headers(headers).tag(tag);
    }


    /**
     * description: ekey 启用确认
     */
    public static BaseRequest unfreezeEKeyConfirm(String operatorUid,
                                           int lockId, int keyId) {
        // Static confirm step for unfreezing. It sends the same three ids as freezeEkeyConfirm.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/unfreezeConfirm").params(params).headers(headers);
    }

    /**
     * description: 发送钥匙
     */
    public static BaseRequest sendEkey(int lockId, String receiverUsername, long startDate,
                                long endDate, String keyNameForAdmin, String remarks,
                                int isRemoteUnlock, int keyRight,VirtualKey key,  int createUser,String countryCode) {
        // Sends a new key under version 2.1 with the cached user as operator. The start and end
        // dates are primitive longs written with Long.toString, and isRemoteUnlock and keyRight
        // are int flags sent as text. key must be non-null even for non-cyclic keys, because its
        // type is read and logged first.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext,"2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());//操作人UID
        params.put("lockId", String.valueOf(lockId));//发送方的锁ID；
        params.put("receiverUsername", receiverUsername);//接收方账号；
        params.put("keyNameForAdmin", keyNameForAdmin);//钥匙显示名称
        params.put("startDate", Long.toString(startDate));//有效期开始时间
        params.put("endDate", Long.toString(endDate));//有效期结束时间
        params.put("remarks", remarks);//备注
        params.put("isRemoteUnlock", String.valueOf(isRemoteUnlock));//是否支持远程开锁；
        params.put("keyRight", String.valueOf(keyRight));//钥匙权限
        LogUtil.d("key.getKeyType():"+key.getKeyType());
        // 周期钥匙额外传入每日时段和有效星期
        if (key.getKeyType()==4) {
            // Reached only for keyType 4. For any other type none of startDay, endDay, weekDays or
            // keyType is put, so the form has no keyType field at all rather than one holding the
            // other value.
            params.put("startDay",Long.toString(key.getStartDay()));// 有效期当日开始时间
            params.put("endDay", Long.toString(key.getEndDay()));// 有效期当日结束时间
            params.put("weekDays", key.getWeekDays());// 每周有效日
            params.put("keyType", String.valueOf(key.getKeyType()));// 钥匙类型
        }
        // createUser and countryCode are put for every key type, after the optional cyclic block.
        params.put("createUser", String.valueOf(createUser));
        params.put("countryCode",countryCode);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/send").params(params).headers(headers);
    }

    /**
     * description: 修改钥匙有效期
     */
    public BaseRequest updateEkeyTime(String operatorUid, int uid,
                                      int lockId, int keyId, Long startDate, Long endDate) {
        // startDate and endDate are boxed Long values. Passing null throws NullPointerException
        // when Long.toString unboxes it, so both must be set.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);//操作人UID
        params.put("uid", String.valueOf(uid));//接收人UID
        params.put("lockId", String.valueOf(lockId));//锁ID
        params.put("keyId", String.valueOf(keyId));//钥匙ID
        params.put("startDate", Long.toString(startDate));//开始时间
        params.put("endDate", Long.toString(endDate));//结束时间


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/updateKeyDate").params(params).headers(headers);
    }

    /**
     * Uses the same update-date endpoint as updateEkeyTime but reads every value from the
     * UserEkeyManager. It adds the daily window (startDay, endDay) and weekDays, so one request
     * carries both the date range and the weekly schedule. The operator is the cached user.
     */
    public static BaseRequest updateCyclicKeyPeriod(UserEkeyManager userEkeyManager) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());//操作人UID
        params.put("uid", String.valueOf(userEkeyManager.getUid()));//接收人UID
        params.put("lockId", String.valueOf(userEkeyManager.getLockId()));//锁ID
        params.put("keyId", String.valueOf(userEkeyManager.getKeyId()));//钥匙ID
        params.put("startDate", Long.toString(userEkeyManager.startDate));//开始时间
        params.put("endDate", Long.toString(userEkeyManager.endDate));//结束时间
        params.put("startDay", Long.toString(userEkeyManager.startDay));// 有效期当日开始时间
        params.put("endDay", Long.toString(userEkeyManager.endDay));// 有效期当日结束时间
        params.put("weekDays", userEkeyManager.getWeekDays());// 每周有效日
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/updateKeyDate").params(params).headers(headers);
    }

    /**
     * description: ekey修改有效期确认
     */
    public static BaseRequest updateEkeyTimeConfirm(String operatorUid, int lockId, int keyId) {
        // Headers are built before params here, the reverse of most builders. The order does not
        // matter because neither object depends on the other.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/updateKeyDateConfirm").params(params).headers(headers);
    }

    /**
     * description:  ekey 重置
     */
    public BaseRequest resetEkey(String operatorUid, int lockId, int lockFlagPos) {
        // Instance method. lockFlagPos is an int sent as decimal text. operatorUid is a String
        // here, while resetEkeyConfirm takes an int and converts it.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("lockFlagPos", String.valueOf(lockFlagPos));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/reset").params(params).headers(headers);
    }

    /**
     * description:ekey重置确认
     */
    public BaseRequest resetEkeyConfirm(int operatorUid, int lockId, int lockFlagPos) {
        // Confirm step that sends the same lock id and lockFlagPos as resetEkey to the
        // reset-confirm endpoint.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("lockId", String.valueOf(lockId));
        params.put("lockFlagPos", String.valueOf(lockFlagPos));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/key/resetConfirm").params(params).headers(headers);
    }

    // ***********************************普通用户********************************************************************
    /**
     * description: 用户管理更改用户信息
     */
    public BaseRequest updateUserInfo(String operatorUid, String nickname) {
        // String.valueOf on a String argument returns it unchanged, except that a null becomes the
        // four-letter text null.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("nickname", nickname);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/updateUserInfo").params(params).headers(headers);
    }

    //获取用户信息
    public BaseRequest getUserInfo(String operatorUid) {
        // Sends only the operator id and device fields; the profile comes back in the response.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/getUserInfo").params(params).headers(headers);
    }


    // 更改用户信息
    public BaseRequest updateUserInfo2(String operatorUid, String nickname) {
        // Same endpoint and fields as updateUserInfo, but without the uniqueid, date and
        // packageName fields.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("nickname", nickname);

        return mOKHttpUtils.post("https://api.lockservice.example/user/updateUserInfo").params(params).headers(headers);
    }

    /**
     * description: 绑定手机
     */
    public BaseRequest emailbindPhone(String operatorUid, String countryCode, String mobile, String verificationCode) {
        // The country code, number and received verification code pass through unchanged under the
        // default 2.2 header.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("countryCode", countryCode);
        params.put("mobile", mobile);
        params.put("verificationCode", verificationCode);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/bindMobile").params(params).headers(headers);
    }

    /**
     * description: 手机绑定邮箱
     */
    public static BaseRequest phoneBindEmail(String operatorUid, String email,
                                             String verificationCode) {
        // Sends the new email and its verification code under version 2.1, the same endpoint that
        // unbindEmail uses.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext,"2.1");


        params.put("operatorUid", operatorUid);
        params.put("email", email);
        params.put("verificationCode", verificationCode);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/bindEmail").params(params).headers(headers);
    }

    /**
     * description: 解绑邮箱
     */
    public static BaseRequest unbindEmail(String operatorUid) {
        // Unbinding reuses the bind-email endpoint with an empty email value and no verification
        // code. It also uses the default 2.2 header instead of the 2.1 that phoneBindEmail sends.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("email", "");

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));


        return mOKHttpUtils.post("https://api.lockservice.example/user/bindEmail").params(params).headers(headers);
    }

    /**
     * description: 通过邮箱找回密码
     */
    public BaseRequest findPasswordByEmail(String email) {
        // The form identifies the account by email alone and has no operatorUid field, though the
        // headers still carry the cached user id and stored token.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("email", email);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/emailFindPassword").params(params).headers(headers);

    }

    /**
     * description: 获取键盘密码
     */
    public static BaseRequest getKeyBoardPassword(String operatorUid, int lockId, int keyboardPwdVersion, int keyboardPwdType, int isExclusive, Long startDate, Long endDate) {
        // The form takes its operator from the cached user id. isExclusive, the code version and
        // the code type are ints sent as text, and the boxed start and end dates must be non-null
        // to get through Long.toString.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());//操作人UID
        params.put("isExclusive", String.valueOf(isExclusive));//是否生成独立密码
        params.put("lockId", String.valueOf(lockId));//锁ID
        params.put("keyboardPwdVersion", String.valueOf(keyboardPwdVersion));//密码版本
        params.put("keyboardPwdType", String.valueOf(keyboardPwdType));//密码类型
        params.put("startDate", Long.toString(startDate));//开始时间
        params.put("endDate", Long.toString(endDate));//结束时间


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        Log.e(TAG, "发送键盘密码参数---->" + params.toString());
        // Tagged with its path so callers can cancel an outstanding code request by that tag.
        return mOKHttpUtils.post("https://api.lockservice.example/keyboardPwd/get").params(params).headers(headers).tag("/keyboardPwd/get");
    }


    /**
     * description: 发送键盘密码
     */
    public static BaseRequest sendKeyBoardPassword(String operatorUid, int keyboardPwdId, String receiverUsername,
                                            String receiverAccount, int sendType) {
        // String.valueOf on receiverUsername or receiverAccount turns a null into the text null.
        // The server then receives that word rather than a missing field.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", operatorUid);//操作人UID
        params.put("keyboardPwdId", String.valueOf(keyboardPwdId));//键盘密码ID；
        params.put("receiverUsername", String.valueOf(receiverUsername));//接收方显示名；
        params.put("receiverAccount", String.valueOf(receiverAccount));//接收方账号；
        params.put("sendType", String.valueOf(sendType));//发送方式
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/keyboardPwd/send").params(params).headers(headers);
    }

    /**
     * description: 键盘密码发送记录
     */
    public BaseRequest getKeyBoardPasswordRecord(String tag, String operatorUid, int lockId, String searchStr, String status, long startDate, long endDate, int pageNo, int pageSize) {
        // The status argument goes out under the field name pwdStatus. Start and end are primitive
        // longs, so there is no null case, and the caller's tag is attached.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", operatorUid);//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁ID
        params.put("searchStr", searchStr);//关键词
        params.put("pwdStatus", status);//密码状态
        params.put("startDate", Long.toString(startDate));//开始时间
        params.put("endDate", Long.toString(endDate));//结束时间
        params.put("pageNo", String.valueOf(pageNo));//当前第几页
        params.put("pageSize", String.valueOf(pageSize));//每页几条记录

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/keyboardPwd/listSendRecords").params(params).headers(headers).tag(tag);
    }


    /**
     * description: 增加键盘密码
     */
    public static BaseRequest addCustomizedPassword(int lockId, int keyboardPwdType, String keyboardPwd, long startDate, long endDate,int addType) {
        // The operator comes from the cache. The code text is sent as given, and keyboardPwdType,
        // addType and both dates are converted with String.valueOf.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());//用户UID
        params.put("lockId", String.valueOf(lockId));//锁ID
        params.put("keyboardPwdType", String.valueOf(keyboardPwdType));//密码类型
        params.put("keyboardPwd", keyboardPwd);//键盘密码
        params.put("startDate", String.valueOf(startDate));//有效期开始时间
        params.put("endDate", String.valueOf(endDate));//有效期结束时间
        params.put("addType", String.valueOf(addType));//添加方式

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/keyboardPwd/add").params(params).headers(headers).tag("/keyboardPwd/add");
    }

    /**
     * description: 修改键盘密码
     */
    public static BaseRequest changeKeyboardPassword(int lockId, String keyboardPwd, String newKeyboardPwd, long startDate, long endDate, int changeType) {
        // For example, with newKeyboardPwd null, startDate 0 and endDate 5000, the form holds only
        // the operator, lock id, old code, changeType and device fields. The new code is skipped
        // as empty and the period as incomplete. A negative start or end also drops both dates,
        // because each must be greater than zero.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());//用户UID
        params.put("lockId", String.valueOf(lockId));//锁ID
        params.put("keyboardPwd", keyboardPwd);//键盘原密码

        //新密码，为空时不传
        if (!TextUtils.isEmpty(newKeyboardPwd))
            params.put("newKeyboardPwd", newKeyboardPwd);

        //有效期 开始时间、结束时间均大于0时才传入
        if (startDate > 0 && endDate > 0) {
            params.put("startDate", String.valueOf(startDate));
            params.put("endDate", String.valueOf(endDate));

        }
        params.put("changeType", String.valueOf(changeType));//密码修改类型

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/keyboardPwd/change").params(params).headers(headers).tag("/keyboardPwd/change");
    }


    /**
     * description: 删除键盘密码
     */
    public static BaseRequest deleteKeyboardPassword(String operatorUid, int keyboardPwdId, int deleteType) {
        // The code id and deleteType are ints sent as text. The caller supplies operatorUid, and
        // no tag is set.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);//操作人UID
        params.put("keyboardPwdId", String.valueOf(keyboardPwdId));//键盘密码ID
        params.put("deleteType", String.valueOf(deleteType));//删除类型

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));


        return mOKHttpUtils.post("https://api.lockservice.example/keyboardPwd/delete").params(params).headers(headers);
    }

    /**
     * description: 获取开锁记录
     */
    public static BaseRequest getLockRecord(String tag, int lockId, int keyId, String searchStr,
                                     int recordType, Long startDate, Long endDate, int pageNo, int pageSize) {
        // The boxed start and end dates must be non-null. The caller's tag is attached so a screen
        // can cancel its own record query.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁ID
        // Only a positive keyId is added. A value of 0 or any negative number leaves the keyId
        // field out of the form.
        if (keyId > 0) {
            params.put("keyId", String.valueOf(keyId));//钥匙ID
        }
        params.put("searchStr", searchStr);//开锁账户筛选
        params.put("recordType", String.valueOf(recordType));//记录类型
        params.put("startDate", Long.toString(startDate));//开始时间
        params.put("endDate", Long.toString(endDate));//结束时间
        params.put("pageNo", String.valueOf(pageNo));//当前第几页
        params.put("pageSize", String.valueOf(pageSize));//每页几条记录

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        Log.e(TAG, "获取开锁记录 params--->" + params.toString());
        return mOKHttpUtils.post("https://api.lockservice.example/lockRecords/list").params(params).headers(headers).tag(tag);
    }

    /**
     * Admin variant under version 2.1. It has no keyId filter, but adds timezoneRawOffSet as
     * decimal text and tags the request with its own path.
     */
    public static BaseRequest getLockRecords(int lockId, String searchStr, int recordType, Long startDate, Long endDate, int pageNo, int pageSize, long timezoneRawOffSet) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext,"2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁ID
        params.put("searchStr", searchStr);//开锁账户筛选
        params.put("recordType", String.valueOf(recordType));//记录类型
        params.put("startDate", Long.toString(startDate));//开始时间
        params.put("endDate", Long.toString(endDate));//结束时间
        params.put("pageNo", String.valueOf(pageNo));//当前第几页
        params.put("pageSize", String.valueOf(pageSize));//每页几条记录
        params.put("timezoneRawOffSet", String.valueOf(timezoneRawOffSet));//锁所处的时区
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        Log.e(TAG, "获取开锁记录 params--->" + params.toString());
        return mOKHttpUtils.post("https://api.lockservice.example/lockRecords/listForAdmin").params(params).headers(headers).tag("/lockRecords/listForAdmin");
    }

    // 普通用户 开锁记录
    public BaseRequest getEkeyRecord(String operatorUid, String lockid, String keyId, String searchStr, int recordType, Long startDate, Long endDate, int pageNo, int pageSize) {
        // Unlike getLockRecord, the lock and key ids arrive as Strings and pass through unchanged,
        // and keyId is always put. The tag is fixed to the list path.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", lockid);//锁ID
        params.put("keyId", keyId);//钥匙ID
        params.put("searchStr", searchStr);//开锁账户筛选
        params.put("recordType", String.valueOf(recordType));//记录类型
        params.put("startDate", Long.toString(startDate));//开始时间
        params.put("endDate", Long.toString(endDate));//结束时间
        params.put("pageNo", String.valueOf(pageNo));//当前第几页
        params.put("pageSize", String.valueOf(pageSize));//每页几条记录

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        Log.e(TAG, "获取普通用户开锁记录的params--->" + params.toString());
        return mOKHttpUtils.post("https://api.lockservice.example/lockRecords/list").params(params).headers(headers).tag("/lockRecords/list");
    }

    // 设置删除码和管理码
    public static BaseRequest setAdminAndClearPassword(int lockId, String password, int passwordType) {
        // The plain password and an int passwordType are sent with the cached operator. modifyPwd
        // posts the same fields to the same endpoint, but takes the operator as an argument and
        // adds no device fields.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("password", password);
        params.put("passwordType", String.valueOf(passwordType));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/modifyPwd").params(params).headers(headers);
    }

    // 上传车位锁移动记录
    public static BaseRequest uploadRemoveparklock(String operatorUid, int lockId, String moveDates) {
        // moveDates is a caller-formatted String sent as one field; this builder does no
        // formatting of its own.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("moveDates", moveDates);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/lockRecords/moveParkingLock").params(params).headers(headers);
    }

    // 获取锁ID
    public BaseRequest getLockId(int operatorUid, int userid, String lockName, String lockMac) {
        // Instance method. The int operatorUid and userid are converted with String.valueOf, and
        // the lock name and MAC pass through unchanged.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("userid", String.valueOf(userid));
        params.put("lockName", lockName);
        params.put("lockMac", lockMac);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/getId").params(params).headers(headers);
    }

    // 锁低电量提醒
    public BaseRequest lockLowpowerRemind(int operatorUid, String operatorUserid, int lockId, String lockName, String lockAlias) {
        // operatorUserid is already a String, so String.valueOf matters only for null, which
        // becomes the text null. The lock's name and alias are both sent.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("operatorUserid", String.valueOf(operatorUserid));
        params.put("lockId", String.valueOf(lockId));
        params.put("lockName", lockName);
        params.put("lockAlias", lockAlias);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/notifyLowBattery").params(params).headers(headers);
    }

    // 修改登录密码
    public BaseRequest modifyAccount(String operatorUid, String oldPassword, String newPassword, long date) {
        // Both the old and the new password pass through CommonUtils.toMD5 before they are placed
        // in the form.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("oldPassword", CommonUtils.toMD5(oldPassword));
        params.put("newPassword", CommonUtils.toMD5(newPassword));
        params.put("date", Long.toString(date));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/changePassword").params(params).headers(headers);
    }

    /**
     * description: 发送最新的开锁记录
     */
    public static BaseRequest sendLockRecords(String operatorUid, int lockId, String records) {
        // records is a String prepared by the caller and sent as one field. The parameters are
        // logged at debug level before the request is returned.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁ID
        params.put("records", records);//开锁记录
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        Log.d(TAG, "上传操作记录的参数----->" + params.toString());
        return mOKHttpUtils.post("https://api.lockservice.example/lockRecords/fromLock").params(params).headers(headers);

    }

    /**
     * description: 检查密码是否正确
     */
    public static BaseRequest checkPassword(String operatorUid, String password) {
        // The password goes through CommonUtils.toMD5, the same step login and modifyAccount use,
        // so the server compares like with like.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("password", CommonUtils.toMD5(password));


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/checkPassword").params(params).headers(headers);
    }


    // 重置密码
    public static BaseRequest resetPassword(String userid, String verificationCode,
                                     String newPassword) {
        // The userid argument is sent under the account field, and newPassword passes through
        // CommonUtils.toMD5. There is no operator field, since the account is named directly, and
        // the header version is 2.1.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext,"2.1");
        params.put("account", userid);
        params.put("verificationCode", verificationCode);
        params.put("newPassword", CommonUtils.toMD5(newPassword));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/resetPassword").params(params).headers(headers);
    }

    // 重置键盘密码
    public BaseRequest resetKeyboardPassword(int operatorUid, int lockId, String pwdInfo, long timestamp) {
        // Sends pwdInfo and the timestamp with the lock id. This builder adds date and packageName
        // but no uniqueid.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("lockId", String.valueOf(lockId));
        params.put("pwdInfo", pwdInfo);
        params.put("timestamp", String.valueOf(timestamp));

        params.put("date", String.valueOf(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/keyboardPwd/reset").params(params).headers(headers);
    }


    /**
     * description: 键盘密码重命名
     */
    public static BaseRequest renameKeyBoardPassword(int keyboardPwdId, String keyboardPwdName) {
        // The operator comes from the cache. Like resetKeyboardPassword, it adds date and
        // packageName but no uniqueid.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());//用户UID
        params.put("keyboardPwdId", String.valueOf(keyboardPwdId));//键盘密码ID
        params.put("keyboardPwdName", keyboardPwdName);//键盘密码名称
        params.put("date", String.valueOf(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/keyboardPwd/rename").params(params).headers(headers);
    }

    // 更改报警模式
    public static BaseRequest setAlertMode(int isOn, int alertMode) {
        // isOn and alertMode are ints sent as decimal text, with the cached user as operator.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("isOn", String.valueOf(isOn));
        params.put("alertMode", String.valueOf(alertMode));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/setAlertMode").params(params).headers(headers);
    }

    // 设置9宫格密码
    public BaseRequest setGesturePassword(int operatorUid, String gesturePassword) {
        // The gesture pattern string is sent as given, with the int operatorUid converted with
        // String.valueOf.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("gesturePassword", gesturePassword);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/setGesturePassword").params(params).headers(headers);
    }
    // Admin权限更改
    public BaseRequest updateMonitorFlag(String operatorUid, int lockId, int keyId, int monitorFlag) {
        // monitorFlag is an int sent as text alongside the lock and key ids.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));
        params.put("monitorFlag", String.valueOf(monitorFlag));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/key/updateMonitorFlag").params(params).headers(headers);
    }

    /**
     * Posts an empty form with the default headers. getServerTime calls the same endpoint with a
     * lock id, a time-zone offset, device fields and version 2.0.
     */
    public BaseRequest getServerCurrentTime() {


        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);


        return mOKHttpUtils.post("https://api.lockservice.example/check/getServerDatetime").params(params).headers(headers);
    }

    // 添加钥匙分组
    public BaseRequest addKeyGroup(String operatorUid, String groupName) {
        // Sends only the new group's name; no group id, since none exists before the server
        // creates one.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("groupName", groupName);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/keyGroup/add").params(params).headers(headers);
    }

    // 删除钥匙分组
    public BaseRequest deleteKeyGroup(String operatorUid, int groupId) {
        // groupId is an int sent as decimal text.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("groupId", String.valueOf(groupId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/keyGroup/delete").params(params).headers(headers);
    }

    /** 修改钥匙分组名称 */
    public BaseRequest modifyKeyGroupName(String operatorUid, int groupId,
                                          String groupName) {
        // Sends the group id with its new name to the group-modify endpoint.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("groupId", String.valueOf(groupId));
        params.put("groupName", groupName);


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/keyGroup/modify").params(params).headers(headers);
    }

    /** 修改钥匙所在分组 */
    public BaseRequest modifyKeyGroup(String operatorUid, int groupId,
                                      int keyId) {
        // Posts to the key-modify-group endpoint rather than a group endpoint, since it changes
        // the key's record. It sends the target group id and the key id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("groupId", String.valueOf(groupId));
        params.put("keyId", String.valueOf(keyId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/key/modifyGroup").params(params).headers(headers);
    }

    //设置授权
    public static BaseRequest authorizeKeyForUser(String operatorUid, int lockId, int keyId) {
        // Static builder, unlike its instance counterpart unAuthorizeKeyForUser. Both send the
        // same three ids to opposite endpoints.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/key/authorize").params(params).headers(headers);
    }

    // 取消授权
    public BaseRequest unAuthorizeKeyForUser(String operatorUid, int lockId, int keyId) {
        // Instance method with fields identical to authorizeKeyForUser.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));
        params.put("keyId", String.valueOf(keyId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/key/unauthorize").params(params).headers(headers);
    }

    /** 设置感应开锁信号强度 */
    public BaseRequest setAutoOpenRssi(int operatorUid, int keyId, int rssi) {
        // rssi is an int sent as decimal text; Bluetooth signal strengths are normally negative,
        // so -70 becomes "-70". No lock id is sent, only the key id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("keyId", String.valueOf(keyId));
        params.put("rssi", String.valueOf(rssi));


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/key/setAutoUnlockRssi").params(params).headers(headers);
    }


    /**
     * description: 钥匙是否有权限，开关
     */
    public BaseRequest setOpendoorCheckSwitch(String operatorUid, int isOn, int type) {
        // isOn and type are ints sent as text. The caller supplies operatorUid, and the endpoint
        // path names password verification.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);//用户ID
        params.put("isOn", String.valueOf(isOn));//开关
        params.put("type", String.valueOf(type));//业务类型


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/setPwdVerify").params(params).headers(headers);
    }


    /**
     * description: 设置下发密码个数
     */
    public BaseRequest setValidPwdNum(int operatorUid, int lockId, int validPwdNum) {
        // validPwdNum is an int sent as decimal text with the lock id and the int operatorUid.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", String.valueOf(operatorUid));//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁ID
        params.put("validPwdNum", String.valueOf(validPwdNum));//下发密码个数

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/setValidPwdNum").params(params).headers(headers);
    }

    /**
     * description: 获取过期钥匙列表
     */
    public BaseRequest getExpireKeyList(String operatorUid, int pageNo, int pageSize) {
        // Paged query of expired keys, with pageNo and pageSize sent as decimal text and no lock
        // filter.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", operatorUid);// 用户ID
        params.put("pageNo", String.valueOf(pageNo));// 当前第几页
        params.put("pageSize", String.valueOf(pageSize));// 每页几条记录

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/key/getExpireKeyList").params(params).headers(headers);
    }


    // 上传全部钥匙分组
    public BaseRequest uploadGroup(String operatorUid, String keyGroupInfos) {

        // keyGroupInfos is a String serialized by the caller. Only it and operatorUid are sent,
        // with no device fields.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", operatorUid);// 用户ID
        params.put("keyGroupInfos", keyGroupInfos);// 钥匙分组


        return mOKHttpUtils.post("https://api.lockservice.example/keyGroup/upload").params(params).headers(headers);
    }

    // 提交硬件删除码
    public BaseRequest modifyPwd(String operatorUid, int lockId, String password,
                                 int passwordType) {
        // Same endpoint and fields as setAdminAndClearPassword, but the operator is an argument
        // and no device fields are added.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", operatorUid);// 用户ID
        params.put("lockId", String.valueOf(lockId));// 锁ID
        params.put("password", password);// 删除码
        params.put("passwordType", String.valueOf(passwordType));// 密码类型


        return mOKHttpUtils.post("https://api.lockservice.example/room/modifyPwd").params(params).headers(headers);
    }

    /**
     * description: 添加IC 卡
     */
    public static BaseRequest addICCard(int operatorUid, int lockId, String cardName,
                                 String cardNumber, long startDate, long endDate, int isRemoteAdd) {
        // The form holds only the listed fields, with no device fields, and is tagged with its
        // path. The int operatorUid, both dates and isRemoteAdd are converted with String.valueOf.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", String.valueOf(operatorUid));//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁id
        params.put("cardName", cardName);//卡名称
        params.put("cardNumber", cardNumber);//卡号
        params.put("startDate", String.valueOf(startDate));//有效期开始时间
        params.put("endDate", String.valueOf(endDate));//有效期结束时间
        params.put("isRemoteAdd", String.valueOf(isRemoteAdd));//是否远程下发

        return mOKHttpUtils.post("https://api.lockservice.example/identityCard/add").params(params).headers(headers).tag("/identityCard/add");
    }


    /**
     * description: IC 卡列表
     */
    public BaseRequest getICCardList(String operatorUid, int lockId, int pageNo, int pageSize) {
        // Paged card list. The String operatorUid passes through String.valueOf, which keeps it
        // unchanged unless it is null.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁id
        params.put("pageNo", String.valueOf(pageNo));//当前第几页
        params.put("pageSize", String.valueOf(pageSize));//每页几条记录

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/identityCard/list").params(params).headers(headers).tag("/identityCard/list");
    }

    // 修改IC卡名称和时间
    public static BaseRequest updateICInfo(int lockId, int cardId, String cardName,
                                       long startDate, long endDate,Object tag) {
        // The operator comes from the cache. The caller's tag object is attached as is, unlike the
        // fixed-path tags used elsewhere.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("cardId", String.valueOf(cardId));
        params.put("cardName", cardName);
        params.put("startDate", String.valueOf(startDate));
        params.put("endDate", String.valueOf(endDate));


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/identityCard/update").params(params).headers(headers).tag(tag);
    }

    /**
     * description: 删除IC卡
     */
    public static BaseRequest deleteICCard(int operatorUid, int lockId, int cardId, int type,Object tag) {
        // type is an int sent as text, and the caller's tag object is attached.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁id
        params.put("cardId", String.valueOf(cardId));//卡id
        params.put("type", String.valueOf(type));//删除类型

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/identityCard/delete").params(params).headers(headers).tag(tag);
    }


    /**
     * description:  修改Ekey 备注名
     *
     * @param keyId
     * @param keyNameForAdmin
     * @return com.lzy.okhttputils.request.BaseRequest
     */
    public static BaseRequest modifyKeynameForAdmin(int keyId, String keyNameForAdmin) {
        // Sets the name the administrator sees for a key, using only the key id and the cached
        // operator. No lock id is sent.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("keyId", String.valueOf(keyId));
        params.put("keyNameForAdmin", keyNameForAdmin);


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/key/modifyKeyNameForAdmin").params(params).headers(headers).tag("/key/modifyKeyNameForAdmin");
    }


    /**
     * Sends only the operator and the lock id, and tags the request with its path.
     */
    public BaseRequest clearEKey(String operatorUid, int lockId) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁ID

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/key/clear").params(params).headers(headers).tag("/key/clear");
    }

    /**
     * description: 获取国家列表
     */
    public BaseRequest getCountryList() {
        // The locale language goes in the form as well as in the header. No uniqueid and no
        // operatorUid field are sent.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("language", AppUtil.getLocaleLanguage(mContext));//语言
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/system/listCountry").params(params).headers(headers).tag("/system/listCountry");
    }


    public static BaseRequest addFingerPrint(int operatorUid, int lockId, String fingerprintName,
                                      String fingerprintNumber, long startDate, long endDate) {
        // Like addICCard, it sends no device fields. It is tagged with its path, and the int
        // operatorUid and dates are converted to text.
        HttpHeaders headers = appendHeadInfo(mContext);
        HttpParams params = new HttpParams();
        params.put("operatorUid", String.valueOf(operatorUid));//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁ID
        params.put("fingerprintName", fingerprintName);//指纹名
        params.put("fingerprintNumber", fingerprintNumber);//指纹号
        params.put("startDate", String.valueOf(startDate));//开始时间
        params.put("endDate", String.valueOf(endDate));//结束时间

        return mOKHttpUtils.post("https://api.lockservice.example/fingerprint/add").params(params).headers(headers).tag("/fingerprint/add");
    }

    //指纹列表
    public BaseRequest getFRList(String operatorUid, int lockId, int pageNo, int pageSize) {
        // Paged list of fingerprints for one lock, tagged with its path.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁ID
        params.put("pageNo", String.valueOf(pageNo));//第几页
        params.put("pageSize", String.valueOf(pageSize));//一页数量

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/fingerprint/list").params(params).headers(headers).tag("/fingerprint/list");
    }

    // 删除指纹
    public static BaseRequest deleteFR(int operatorUid, int lockId, int fingerprintId, int type) {
        // type is an int sent as text next to the fingerprint id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));//操作人UID
        params.put("lockId", String.valueOf(lockId));//锁ID
        params.put("fingerprintId", String.valueOf(fingerprintId));//指纹ID
        params.put("type", String.valueOf(type));//删除类型

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/fingerprint/delete").params(params).headers(headers).tag("/fingerprint/delete");
    }

    // 修改指纹名称和日期
    public static BaseRequest updateFRInfo(int lockId, int fingerprintId, String fingerprintName,
                                    long startDate, long endDate) {
        // The operator comes from the cache. The new name and both dates are sent together, so the
        // caller must supply all of them even when only one changes.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("fingerprintId", String.valueOf(fingerprintId));
        params.put("fingerprintName", fingerprintName);
        params.put("startDate", String.valueOf(startDate));
        params.put("endDate", String.valueOf(endDate));


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/fingerprint/update").params(params).headers(headers).tag("/fingerprint/update");
    }

    // 获取网关列表
    public static BaseRequest getPlugList(String operatorUid, int pageNo, int pageSize) {
        // Paged gateway list, tagged with its path. No lock filter is sent.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", String.valueOf(operatorUid));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/plug/list").params(params).headers(headers).tag("/plug/list");
    }

    // 修改网关信息(只传plugName)
    public static BaseRequest modifyPlugInfo(String operatorUid, int plugId, String plugName) {
        // Only plugName is sent as the changed value, alongside the plug id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("plugId", String.valueOf(plugId));
        params.put("plugName", plugName);


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/plug/modify").params(params).headers(headers).tag("/plug/modify");
    }


    // 该网关已绑定的锁列表
    public static BaseRequest getGatewayBindedLockList(Plug plug) {
        // plug must be non-null, because only its id is read. The header version is 2.1.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext,"2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("plugId", String.valueOf(plug.getPlugId()));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/plug/getLockList").params(params).headers(headers).tag("/plug/getLockList");
    }


    // 该网关未绑定的锁列表
    public static BaseRequest getGatewayunBindedLockList(String operatorUid, String plugMac) {
        // Identifies the gateway by MAC rather than by id, unlike getGatewayBindedLockList.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("plugMac", plugMac);


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/plug/unbindLockList").params(params).headers(headers).tag("/plug/unbindLockList");
    }

    /**
     * lockMacList is a caller-built String sent as one field. plugunBindLock sends the same fields
     * to the unbind endpoint.
     */
    public static BaseRequest plugBindLock(String operatorUid, String plugMac, String lockMacList) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("plugMac", plugMac);
        params.put("lockMacList", lockMacList);


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/plug/bindLock").params(params).headers(headers).tag("/plug/bindLock");
    }

    /**
     * Field-for-field twin of plugBindLock, posted to the unbind endpoint and tagged with that
     * path.
     */
    public static BaseRequest plugunBindLock(String operatorUid, String plugMac, String lockMacList) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("plugMac", plugMac);
        params.put("lockMacList", lockMacList);


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/plug/unbindLock").params(params).headers(headers).tag("/plug/unbindLock");
    }

    /**
     * description: 根据锁ID获取绑定网关列表
     *
     * @return com.lzy.okhttputils.request.BaseRequest
     */
    public static BaseRequest lockBindPlugList(int lockId) {
        // Looks up the gateways for a lock by its id under version 2.1, with the cached user as
        // operator.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext,"2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/plugListByLockId").params(params).headers(headers).tag("/room/plugListByLockId");
    }


    // 查询门锁上时间
    public static BaseRequest queryLockDate(String operatorUid, int lockId) {
        // Sends only the operator and the lock id; the response holds the reported time.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/queryDate").params(params).headers(headers).tag("/room/queryDate");
    }

    // 锁校时
    public static BaseRequest adjustLockDate(String operatorUid, int lockId) {
        // Same fields as queryLockDate, posted to the date-update endpoint instead.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("lockId", String.valueOf(lockId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/updateDate").params(params).headers(headers).tag("/room/updateDate");
    }

    // 查询网关名称是否重复
    public static BaseRequest isSamePlugName(String plugName) {
        // Sends the candidate gateway name with the cached operator under the default 2.2 header.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("plugName", plugName);


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/plug/isSamePlugName").params(params).headers(headers).tag("/plug/isSamePlugName");
    }


    /**
     * description: 网关绑定成功 传网关名称
     *
     * @return com.lzy.okhttputils.request.BaseRequest
     */
    public static BaseRequest isBindPlugSuccess(String plugName) {
        // Same fields as isSamePlugName, but under version 2.1 and to the bind-success endpoint.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext,"2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("plugName", plugName);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/plug/isBindSuccess").params(params).headers(headers).tag("/plug/isBindSuccess");
    }

    // 解绑网关
    public static BaseRequest deletePlug(String operatorUid, int plugId) {
        // plugId is an int sent as decimal text, and the caller supplies the operator.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("plugId", String.valueOf(plugId));


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/plug/delete").params(params).headers(headers).tag("/plug/delete");
    }

    // 锁升级
    public static BaseRequest lockUpdate(int lockId, LockVersionInfo info, int specialValue) {
        // When info is null, modelNum, hardwareRevision and firmwareRevision are all left out. Any
        // specialValue other than -1, including 0 or another negative number, is sent as decimal
        // text.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        if (info != null) {
            params.put("modelNum", info.modelNum);
            params.put("hardwareRevision", info.hardwareRevision);
            params.put("firmwareRevision", info.firmwareRevision);
        }
        // -1 表示不传特征值
        if (specialValue != -1)
            params.put("specialValue", String.valueOf(specialValue));


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/update").params(params).headers(headers).tag("/room/update");
    }

    // 升级成功
    public static BaseRequest lockUpdateSuccess(int lockId, int specialValue) {
        // Sends specialValue unconditionally, including -1, unlike lockUpdate, which drops -1.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);

        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("specialValue", String.valueOf(specialValue));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));


        return mOKHttpUtils.post("https://api.lockservice.example/room/updateSuccess").params(params).headers(headers).tag("/room/updateSuccess");
    }


    /**
     * 设置触摸开锁开关
     *
     * @param operatorUid
     * @param isOn        开关
     * @return
     */
    public BaseRequest setTouchUnlockFlag(String operatorUid, int isOn) {
        // isOn is an int sent as decimal text, with the caller's operatorUid.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", operatorUid);
        params.put("isOn", String.valueOf(isOn));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/setTouchUnlockFlag").params(params).headers(headers).tag("/user/setTouchUnlockFlag");
    }

    // 创建考勤公司
    public static BaseRequest createCompany(CompanyAttendance attendance) {
        // attendance must be non-null. The work start and end times are longs converted with
        // String.valueOf, the work days String passes through, and the attendance type is an int.
        // The header version is 2.1.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext,"2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerName", attendance.getCompanyForScienerName());
        params.put("lockId", String.valueOf(attendance.getLockId()));
        params.put("workStartTime", String.valueOf(attendance.getWorkStartTime()));
        params.put("workEndTime", String.valueOf(attendance.getWorkEndTime()));
        params.put("workDay", attendance.getWorkDay());
        params.put("attendanceType", String.valueOf(attendance.getAttendanceType()));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/companyForSciener/add").params(params).headers(headers).tag("/companyForSciener/add");
    }

    // 删除考勤公司
    public static BaseRequest deleteCompany(int companyForScienerId) {
        // The company id is an int sent as text, with the cached operator.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/companyForSciener/delete").params(params).headers(headers).tag("/companyForSciener/delete");
    }

    // 修改考勤公司，第一个参数作为修改类型传入
    public static BaseRequest updateCompany(int companyForScienerId, CompanyAttendance attendance) {

        // The first argument is forwarded as the type parameter of the seven-argument overload,
        // while the id comes from the attendance object. So updateCompany(2, a) sends type 2
        // together with a's company id.
        return updateCompany(companyForScienerId, attendance.getCompanyIdForSciener(), attendance.getCompanyForScienerName(), attendance.getWorkStartTime(), attendance.getWorkEndTime(), attendance.getWorkDay(), attendance.getAttendanceType());
    }

    // 修改考勤公司
    public static BaseRequest updateCompany(int type, int companyForScienerId, String companyForScienerName, long
            workStartTime, long workEndTime, String workDay, int attendanceType) {
        // All seven values are sent on every call, so a partial update must still pass the
        // unchanged ones.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("type", String.valueOf(type));
        params.put("companyForScienerName", companyForScienerName);
        params.put("workStartTime", String.valueOf(workStartTime));
        params.put("workEndTime", String.valueOf(workEndTime));
        params.put("workDay", workDay);
        params.put("attendanceType", String.valueOf(attendanceType));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/companyForSciener/update").params(params).headers(headers).tag("/companyForSciener/update");
    }

    // 查询考勤公司
    public static BaseRequest queryCompany(int companyForScienerId) {
        // Sends the company id and the cached operator, and tags the request with its path.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/companyForSciener/query").params(params).headers(headers).tag("/companyForSciener/query");
    }


    /**
     * description: 员工列表
     *
     * @return com.lzy.okhttputils.request.BaseRequest
     */
    public static BaseRequest staffList(int companyForScienerId) {
        // Staff list for one company under version 2.1.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext,"2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/staff/list").params(params).headers(headers).tag("/staff/list");
    }

    // 修改员工
    public static BaseRequest staffUpdate(Staff staff, int have) {
        // staff must be non-null. attendanceWay passes through unchanged, departmentId and
        // attendanceType are converted with String.valueOf, and the have flag comes from the
        // caller.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext,"2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("staffId",String.valueOf(staff.getStaffId()));
        params.put("staffName", staff.getStaffName());
        params.put("attendanceType", String.valueOf(staff.getAttendanceType()));
        params.put("attendanceWay", staff.getAttendanceWay());
        params.put("departmentId", String.valueOf(staff.getDepartmentId()));


        params.put("have", String.valueOf(have));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/staff/update").params(params).headers(headers).tag("/staff/update");
    }

    // 批量更新员工
    public static BaseRequest staffListUpdate(int companyForScienerId, String staffList) {
        // staffList is a String serialized by the caller and sent as one field with the company
        // id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("staffList", staffList);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/staff/updateByList").params(params).headers(headers).tag("/staff/updateByList");
    }

    //某天 多个员工记录
    public static BaseRequest attendanceRecordList(int companyForScienerId, long attendanceDate) {
        // attendanceDate is a long sent as decimal text. It selects one day's records for all
        // staff.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("attendanceDate", String.valueOf(attendanceDate));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/attendanceRecord/listByDate").params(params).headers(headers).tag("/attendanceRecord/listByDate");
    }

    //某月 单个员工记录
    public static BaseRequest staffMonthlyAttendanceRecord(int companyForScienerId, long attendanceDate, int staffId) {
        // Adds staffId to the same fields as attendanceRecordList and posts to the by-month
        // endpoint.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("attendanceDate", String.valueOf(attendanceDate));
        params.put("staffId", String.valueOf(staffId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/attendanceRecord/listByMonth").params(params).headers(headers).tag("/attendanceRecord/listByMonth");
    }

    // 查询锁是否已有考勤公司
    public static BaseRequest isExistenceCompany(int lockId) {

        // Asks only by lock id and cached operator, with the default 2.2 header.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());

        params.put("lockId", String.valueOf(lockId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/companyForSciener/isExistenceCompany").params(params).headers(headers).tag("/companyForSciener/isExistenceCompany");
    }

    // 添加员工
    public static BaseRequest addStaff(int companyForScienerId, int lockId, Staff staff, int have) {
        // For example, with a company id of 0, an empty staff name and lockId 12, the form holds
        // the operator, attendanceType, attendanceWay if set, lockId 12, have and device fields.
        // The company id and name are left out. attendanceType and have are always put.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext,"2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        if (companyForScienerId > 0)
            params.put("companyForScienerId", String.valueOf(companyForScienerId));//考勤组id
        if (!TextUtils.isEmpty(staff.getStaffName()))
            params.put("staffName", staff.getStaffName());//员工名称
        params.put("attendanceType", String.valueOf(staff.getAttendanceType()));//考勤类型
        if (!TextUtils.isEmpty(staff.getAttendanceWay()))
            params.put("attendanceWay", staff.getAttendanceWay());//考勤方式
        if (lockId > 0)
            params.put("lockId", String.valueOf(lockId));//门锁ID
        params.put("have", String.valueOf(have));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/staff/add").params(params).headers(headers).tag("/staff/add");
    }

    // 删除员工
    public static BaseRequest deleteStaff(Staff staff, int isDeleteKey) {
        // isDeleteKey is an int flag sent as text beside the staff id. staff must be non-null.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("staffId",String.valueOf(staff.getStaffId()));
        params.put("isDeleteKey",String.valueOf(isDeleteKey));


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/staff/delete").params(params).headers(headers).tag("/staff/delete");
    }

    // 部门列表
    public static BaseRequest departmentList(int companyForScienerId) {
        // Lists the departments of one company by its id.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId",String.valueOf(companyForScienerId));


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/department/list").params(params).headers(headers).tag("/department/list");
    }

    // 添加部门
    public static BaseRequest addDepartment(int companyForScienerId, Department department) {
        // Only the department name is read from department, which must be non-null.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("departmentName", department.getDepartmentName());


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/department/add").params(params).headers(headers).tag("/department/add");
    }

    // 修改部门
    public static BaseRequest updateDepartment(Department department) {
        // Sends the department's id and its current name from the object.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("departmentId", String.valueOf(department.getDepartmentId()));
        params.put("departmentName", department.getDepartmentName());


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/department/update").params(params).headers(headers).tag("/department/update");
    }

    // 删除部门
    public static BaseRequest deleteDepartment(Department department) {
        // Only the department id is read.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("departmentId", String.valueOf(department.getDepartmentId()));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/department/delete").params(params).headers(headers).tag("/department/delete");
    }

    /**
     * vacationYear is an int sent as decimal text with the company id.
     */
    public static BaseRequest vacationList(int companyForScienerId, int vacationYear) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("vacationYear", String.valueOf(vacationYear));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/vacation/list").params(params).headers(headers).tag("/vacation/list");
    }

    /**
     * vacation must be non-null. The start and end dates are converted with String.valueOf, while
     * fillClassDate is a String passed through unchanged.
     */
    public static BaseRequest addVacation(int companyForScienerId, Vacation vacation) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("vacationName", vacation.getVacationName());
        params.put("vacationStartDate", String.valueOf(vacation.getVacationStartDate()));
        params.put("vacationEndDate", String.valueOf(vacation.getVacationEndDate()));
        params.put("fillClassDate", vacation.getFillClassDate());


        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/vacation/add").params(params).headers(headers).tag("/vacation/add");
    }

    /**
     * Only the vacation id is read from the object.
     */
    public static BaseRequest deleteVacation(Vacation vacation) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("vacationId", String.valueOf(vacation.getVacationId()));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/vacation/delete").params(params).headers(headers).tag("/vacation/delete");
    }

    /**
     * Only the staff id is read, and the request goes to a separate delete-recommended endpoint.
     */
    public static BaseRequest deleteRecommendStaff(Staff staff) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("staffId", String.valueOf(staff.getStaffId()));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/staff/deleteRecommendStaff").params(params).headers(headers).tag("/staff/deleteRecommendStaff");
    }

    /**
     * Sends a candidate name and an int type with the lock id to the fingerprint same-name
     * endpoint.
     */
    public static BaseRequest isSameName(int lockId, String name, int type) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));

        params.put("name", name);
        params.put("type", String.valueOf(type));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/fingerprint/isSameName").params(params).headers(headers).tag("/fingerprint/isSameName");
    }

    /**
     * Sends only the lock id and cached operator to list valid keyboard codes.
     */
    public static BaseRequest validPwdList(int lockId) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/keyboardPwd/listValid").params(params).headers(headers).tag("/keyboardPwd/listValid");
    }

    /**
     * Same fields as validPwdList, sent to the card endpoint.
     */
    public static BaseRequest validICList(int lockId) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/identityCard/listValid").params(params).headers(headers).tag("/identityCard/listValid");
    }

    /**
     * Same fields again, sent to the fingerprint endpoint.
     */
    public static BaseRequest validFRList(int lockId) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/fingerprint/listValid").params(params).headers(headers).tag("/fingerprint/listValid");
    }


    /**
     * description: 通过网关修改指纹有效期
     *
     * @return
     */
    public static BaseRequest updateFRPeriodByPlug(FRInfo frInfo) {
        // frInfo must be non-null. Its fields are read directly rather than through getters, and
        // the dates are converted with String.valueOf.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(frInfo.lockId));

        params.put("fingerprintId", String.valueOf(frInfo.fingerprintId));
        params.put("startDate", String.valueOf(frInfo.startDate));
        params.put("endDate", String.valueOf(frInfo.endDate));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/fingerprint/updateDateByPlug").params(params).headers(headers).tag("/fingerprint/updateDateByPlug");
    }

    /**
     * description: 通过网关修改IC卡有效期
     *
     * @return
     */
    public static BaseRequest updateICPeriodByPlug(ICInfo icInfo) {
        // Card counterpart of updateFRPeriodByPlug. It reads lockId, cardId and both dates from
        // the object directly.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext);
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(icInfo.lockId));

        params.put("cardId", String.valueOf(icInfo.cardId));
        params.put("startDate", String.valueOf(icInfo.startDate));
        params.put("endDate", String.valueOf(icInfo.endDate));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/identityCard/updateDateByPlug").params(params).headers(headers).tag("/identityCard/updateDateByPlug");
    }


    /**
     * description: 远程开门
     *
     * @return com.lzy.okhttputils.request.BaseRequest
     */
    public static BaseRequest remoteUnlock(int lockId, int keyId) {
        // Sends the lock and key ids with the cached operator under version 2.1, tagged with its
        // path.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));

        params.put("keyId", String.valueOf(keyId));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/unlock").params(params).headers(headers).tag("/room/unlock");
    }


    /**
     * description: 远程关门
     *
     * @return com.lzy.okhttputils.request.BaseRequest
     */
    public static BaseRequest remoteLock(int lockId, int keyId,Object tag) {
        // Same fields as remoteUnlock, but the caller supplies the tag object.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));

        params.put("keyId", String.valueOf(keyId));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/lock").params(params).headers(headers).tag(tag);
    }


    /**
     * description: 设置绑定密码
     *
     * @param operatorUid
     * @param mac
     * @param bandPw
     * @return com.lzy.okhttputils.request.BaseRequest
     */
    public static BaseRequest setBondPassword(String operatorUid, String mac, String bandPw) {
        // Version 2.0. The mac argument is sent under the lockId field. bandPw goes under
        // bondPassword, where String.valueOf turns a null into the text null.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.0");
        params.put("operatorUid", operatorUid);
        params.put("lockId", mac);

        params.put("bondPassword", String.valueOf(bandPw));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/setBondPassword").params(params).headers(headers).tag("/room/setBondPassword");
    }

    /**
     * lockInfo must be non-null. lockDate and electricQuantity are converted with String.valueOf.
     * The model, revision, list, pwdInfo and timestamp values are sent as the object holds them.
     */
    public static BaseRequest uploadLockInfo(int lockId, LockInfo lockInfo) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
       params.put("lockId",String.valueOf(lockId));
        params.put("lockDate",String.valueOf(lockInfo.lockDate));
        params.put("electricQuantity",String.valueOf(lockInfo.electricQuantity));
        params.put("modelNum",lockInfo.modelNum);
        params.put("hardwareRevision",lockInfo.hardwareRevision);
        params.put("firmwareRevision",lockInfo.firmwareRevision);
        params.put("keyboardPwdList",lockInfo.keyboardPwdList);
        params.put("identityCardList",lockInfo.identityCardList);
        params.put("fingerprintList",lockInfo.fingerprintList);
        params.put("pwdInfo",lockInfo.pwdInfo);
        params.put("timestamp",lockInfo.timestamp);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/uploadLockInfo").params(params).headers(headers).tag("/room/uploadLockInfo");
    }

    /**
     * Paged suggestion list under version 2.0.
     */
    public static BaseRequest suggestionList(int pageNo, int pageSize) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.0");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("pageNo",String.valueOf(pageNo));
        params.put("pageSize",String.valueOf(pageSize));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/suggestion/list").params(params).headers(headers).tag("/suggestion/list");
    }

    /**
     * Deletes one suggestion by id under version 2.0.
     */
    public static BaseRequest deleteSuggestion(int  suggestionId) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.0");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("suggestionId",String.valueOf(suggestionId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/suggestion/delete").params(params).headers(headers).tag("/suggestion/delete");
    }

    /**
     * The reply content is sent with the suggestion id, also under version 2.0.
     */
    public static BaseRequest replySuggestion(int  suggestionId,String content) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.0");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("suggestionId",String.valueOf(suggestionId));
        params.put("content",content);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/suggestion/addReply").params(params).headers(headers).tag("/suggestion/addReply");
    }

    // 获取可转让的锁列表
    public static BaseRequest getTransferLockList() {
        // Sends only the cached operator and device fields under version 2.1.
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/listForTransfer").params(params).headers(headers).tag("/room/listForTransfer");
    }

    /**
     * type is an int sent as text beside the receiver's user id.
     */
    public static BaseRequest transferLockConfirm(String  receiverUserid,int type) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("receiverUserid",receiverUserid);
        params.put("type",String.valueOf(type));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/transferLockConfirm").params(params).headers(headers).tag("/user/transferLockConfirm");
    }

    /**
     * lockIdList is a caller-built String. The verification code is sent with it and the
     * receiver's uid.
     */
    public static BaseRequest transferLock(String  receiverUid,String lockIdList,String verificationCode) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("receiverUid",receiverUid);
        params.put("lockIdList",lockIdList);
        params.put("verificationCode",verificationCode);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/transfer").params(params).headers(headers).tag("/room/transfer");
    }

    /**
     * Same fields as transferLock without a receiver, posted to the trash endpoint.
     */
    public static BaseRequest transferLockToTrash(String  lockIdList,String verificationCode) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockIdList",lockIdList);
        params.put("verificationCode",verificationCode);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/trash").params(params).headers(headers).tag("/room/trash");
    }

    /**
     * Adds branchId as decimal text to the transferLock fields.
     */
    public static BaseRequest transferToApartment(String  receiverUid, int branchId,String lockIdList,String verificationCode) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("receiverUid",receiverUid);
        params.put("lockIdList",lockIdList);
        params.put("verificationCode",verificationCode);
        params.put("branchId",String.valueOf(branchId));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/room/transferToApartment").params(params).headers(headers).tag("/room/transferToApartment");
    }

    /**
     * Looks up a receiver's branches by user id under version 2.1.
     */
    public static BaseRequest getBranchList( String  receiverUserid) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("receiverUserid",receiverUserid);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/listBranchForTransfer").params(params).headers(headers).tag("/user/listBranchForTransfer");
    }

    /**
     * Version 2.0 with no operatorUid field. The lock id and time-zone offset are sent as decimal
     * text.
     */
    public static BaseRequest getServerTime(int lockId,long timezoneRawOffSet){
        HttpHeaders headers = appendHeadInfo(mContext, "2.0");
        HttpParams params = new HttpParams();
        params.put("lockId",String.valueOf(lockId));
        params.put("timezoneRawOffSet",String.valueOf(timezoneRawOffSet));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/check/getServerDatetime").params(params).headers(headers).tag("/check/getServerDatetime");
    }


    /**
     * Sends only the cached operator and device fields.
     */
    public static BaseRequest getQuestionList() {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/safeAnswer/getQuestionList").params(params).headers(headers).tag("/safeAnswer/getQuestionList");
    }

    /**
     * questionAndAnswerList is a String built by the caller and sent as one field.
     */
    public static BaseRequest answer(String questionAndAnswerList) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("questionAndAnswerList", questionAndAnswerList);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/safeAnswer/add").params(params).headers(headers).tag("/safeAnswer/add");
    }

    //忘记密码回答问题
    public static BaseRequest getMyQuestionList(String userid,int type) {
        // Takes the account from the caller, so it works without a cached user.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("userid", userid);
        params.put("type", String.valueOf(type));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/safeAnswer/getOwnQuestionList").params(params).headers(headers).tag("/safeAnswer/getOwnQuestionList");
    }

    //获取自己的问题
    public static BaseRequest getMyQuestionList(int type) {
        // Fills userid from the cached account rather than the cached user id that the operator
        // fields use elsewhere.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("userid", MyApplication.appCache.getUserAccount());
        params.put("type", String.valueOf(type));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/safeAnswer/getOwnQuestionList").params(params).headers(headers).tag("/safeAnswer/getOwnQuestionList");
    }



    //检查回答问题
    public static BaseRequest checkAnswer(String userid,String questionAndAnswerList) {
        // Adds platId, as login does, to the caller's user id and answers.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("userid", userid);
        params.put("questionAndAnswerList", questionAndAnswerList);
        params.put("platId", Constant.platId);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/safeAnswer/checkAnswer").params(params).headers(headers).tag("/safeAnswer/checkAnswer");
    }

    /**
     * Fetches the point balance for the cached user.
     */
    public static BaseRequest getPoint() {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/point/getPointNumber").params(params).headers(headers).tag("/point/getPointNumber");
    }

    /**
     * recordType is an int sent as decimal text.
     */
    public static BaseRequest getPointRecordList(int recordType) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("recordType", String.valueOf(recordType));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/point/listRecord").params(params).headers(headers).tag("/point/listRecord");
    }


    /**
     * Sends the cached user id under uid, not operatorUid.
     */
    public static BaseRequest getMallUrl() {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("uid", MyApplication.appCache.getUserId());
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/point/getAutoLoginUrl").params(params).headers(headers).tag("/point/getAutoLoginUrl");
    }



    /**
     * isAttendance is an int flag sent as text with the lock id.
     */
    public static BaseRequest updateSwitchSetting(int lockId, int isAttendance) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("isAttendance", String.valueOf(isAttendance));
        params.put("lockId", String.valueOf(lockId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/room/updateSetting").params(params).headers(headers).tag("/room/updateSetting");
    }

    /**
     * specialValue is sent unconditionally as decimal text.
     */
    public static BaseRequest updateSpecialValue(int lockId, int specialValue) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("specialValue", String.valueOf(specialValue));
        params.put("lockId", String.valueOf(lockId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/room/updateSpecialValue").params(params).headers(headers).tag("/room/updateSpecialValue");
    }

    /**
     * companyId is an int sent as text with the cached operator.
     */
    public static BaseRequest getBannerInfo(int companyId) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyId", String.valueOf(companyId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/rentBill/getBannerInfo").params(params).headers(headers).tag("/rentBill/getBannerInfo");
    }

    /**
     * Paged bill list for one company, tagged with its path.
     */
    public static BaseRequest getRentBillList(int companyId, int pageNo, int pageSize) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyId", String.valueOf(companyId));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/rentBill/list").params(params).headers(headers).tag("/rentBill/list");
    }

    /**
     * Same paging fields as getRentBillList, sent to the repair-record list.
     */
    public static BaseRequest getRepairList(int companyId, int pageNo, int pageSize) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyId", String.valueOf(companyId));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/repairRecord/list").params(params).headers(headers).tag("/repairRecord/list");
    }

    /**
     * Sends one bill id as decimal text.
     */
    public static BaseRequest getBillDetail(int rentCollectRecordId) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("rentCollectRecordId", String.valueOf(rentCollectRecordId));

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/rentBill/detail").params(params).headers(headers).tag("/rentBill/detail");
    }

    /**
     * usePoint is an int sent as text next to the bill and key ids.
     */
    public static BaseRequest payRent(int keyId, int rentCollectRecordId,int usePoint) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("rentCollectRecordId", String.valueOf(rentCollectRecordId));
        params.put("keyId", String.valueOf(keyId));
        params.put("usePoint", String.valueOf(usePoint));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/rentBill/pay").params(params).headers(headers).tag("/rentBill/pay");
    }

    /**
     * Queries a transaction by its id.
     */
    public static BaseRequest payResult(int transactionRecordId) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("transactionRecordId", String.valueOf(transactionRecordId));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/transaction/queryStatus").params(params).headers(headers).tag("/transaction/queryStatus");
    }

    /**
     * Same field as payResult, sent to the cancel endpoint.
     */
    public static BaseRequest cancelTransaction(int transactionRecordId) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("transactionRecordId", String.valueOf(transactionRecordId));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/transaction/cancel").params(params).headers(headers).tag("/transaction/cancel");
    }

    /**
     * Paged list with no filter beyond the cached operator.
     */
    public static BaseRequest getUserList(int pageNo, int pageSize) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/user/listKeyUser").params(params).headers(headers).tag("/user/listKeyUser");
    }

    /**
     * Adds the target uid to the same paging fields.
     */
    public static BaseRequest getUserLockList(int uid,int pageNo, int pageSize) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("uid", String.valueOf(uid));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/listByUser").params(params).headers(headers).tag("/key/listByUser");
    }

    /**
     * Sends the target uid with the cached operator.
     */
    public static BaseRequest deleteUser(int uid) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("uid", String.valueOf(uid));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/deleteByUser").params(params).headers(headers).tag("/key/deleteByUser");
    }

    /**
     * Sends only type and device fields, with no operatorUid field.
     */
    public static BaseRequest getUpToken(String type) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/user/getUpToken").params(params).headers(headers).tag("/user/getUpToken");
    }

    /**
     * pictureUrlList is a caller-built String sent as one field together with the description.
     */
    public static BaseRequest addRepair(int keyId, int companyId, String description, String pictureUrlList) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("keyId", String.valueOf(keyId));
        params.put("companyId", String.valueOf(companyId));
        params.put("description", description);
        params.put("pictureUrlList", pictureUrlList);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/repairRecord/add").params(params).headers(headers).tag("/repairRecord/add");
    }

    /**
     * Deletes one repair record by id.
     */
    public static BaseRequest deleteRepair(int repairRecordId) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("repairRecordId", String.valueOf(repairRecordId));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/repairRecord/delete").params(params).headers(headers).tag("/repairRecord/delete");
    }
    /**
     * Sends only device fields.
     */
    public static BaseRequest getCustomerUrl() {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/user/getCustomerServiceUrl").params(params).headers(headers).tag("/user/getCustomerServiceUrl");

    }


    /**
     * Paged list of expired users for the cached operator.
     */
    public static BaseRequest getExpireUser(int pageNo, int pageSize) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/user/listExpireUser").params(params).headers(headers).tag("/user/listExpireUser");
    }

    /**
     * lastUpdateDate is a long sent as decimal text, with no operatorUid field.
     */
    public static BaseRequest getSplashScreen(long lastUpdateDate) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("lastUpdateDate", String.valueOf(lastUpdateDate));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/check/updateSplashScreen").params(params).headers(headers).tag("/check/updateSplashScreen");
    }


    /**
     * type is an int sent as text with the company id.
     */
    public static BaseRequest getAttendanceList(int companyForScienerId, int type) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("type", String.valueOf(type));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/staff/attendanceList").params(params).headers(headers).tag("/staff/attendanceList");
    }

    /**
     * attendanceDate is a long sent as text.
     */
    public static BaseRequest getAttendanceMonthEarlyList(int companyForScienerId, long attendanceDate) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("attendanceDate", String.valueOf(attendanceDate));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/attendanceRecord/earlyListByMonth").params(params).headers(headers).tag("/attendanceRecord/earlyListByMonth");
    }

    //lateListByDate
    public static BaseRequest getAttendanceDayLateList(int companyForScienerId, long attendanceDate) {
        // Same fields as getAttendanceMonthEarlyList, sent to the late-by-date endpoint.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("attendanceDate", String.valueOf(attendanceDate));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/attendanceRecord/lateListByDate").params(params).headers(headers).tag("/attendanceRecord/lateListByDate");
    }


    //lateListByMonth
    public static BaseRequest getAttendanceMonthLateList(int companyForScienerId, long attendanceDate) {
        // Same fields again, sent to the late-by-month endpoint.
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("attendanceDate", String.valueOf(attendanceDate));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/attendanceRecord/lateListByMonth").params(params).headers(headers).tag("/attendanceRecord/lateListByMonth");
    }

    /**
     * monthCount is sent under the field name type, not under its own name.
     */
    public static BaseRequest getAttendanceHardworking(int companyForScienerId, long attendanceDate,int monthCount) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("companyForScienerId", String.valueOf(companyForScienerId));
        params.put("attendanceDate", String.valueOf(attendanceDate));
        params.put("type", String.valueOf(monthCount));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/attendanceRecord/listForHardworking").params(params).headers(headers).tag("/attendanceRecord/listForHardworking");
    }

    /**
     * Sends the verification code with the cached operator under version 2.1.
     */
    public static BaseRequest deleteAccount(String verificationCode) {
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        HttpParams params = new HttpParams();
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("verificationCode", verificationCode);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/user/delete").params(params).headers(headers).tag("/user/delete");
    }

    /**
     * identityCardList is a caller-serialized String sent as one field.
     */
    public static BaseRequest uploadICInfo(int lockId, String identityCardList) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("identityCardList", identityCardList);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/room/uploadIdentityCards").params(params).headers(headers).tag("/room/uploadIdentityCards");
    }
    /**
     * Fingerprint counterpart of uploadICInfo.
     */
    public static BaseRequest uploadFRInfo(int lockId, String fingerprintList) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("fingerprintList", fingerprintList);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/room/uploadFingerprints").params(params).headers(headers).tag("/room/uploadFingerprints");
    }


    /**
     * Keyboard-code counterpart of uploadICInfo.
     */
    public static BaseRequest uploadPasscodeInfo(int lockId, String  keyboardPwdList) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("lockId", String.valueOf(lockId));
        params.put("keyboardPwdList", keyboardPwdList);
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/room/uploadKeyboardPwds").params(params).headers(headers).tag("/room/uploadKeyboardPwds");
    }


    /**
     * Checks one key by id for the cached operator.
     */
    public static BaseRequest checkValid(int keyId) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("keyId", String.valueOf(keyId));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/key/checkValid").params(params).headers(headers).tag("/key/checkValid");
    }

    /**
     * Sends only the cached operator and device fields.
     */
    public static BaseRequest getCid() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.1");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));
        return mOKHttpUtils.post("https://api.lockservice.example/check/getCids").params(params).headers(headers).tag("/check/getCids");
    }



    /**
     * Version 2.2 is passed explicitly, which yields the same headers as the one-argument
     * appendHeadInfo.
     */
    public static BaseRequest transferPlugConfirm(String  receiverUserid,int type) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.2");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("receiverUserid",receiverUserid);
        params.put("type",String.valueOf(type));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/user/transferPlugConfirm").params(params).headers(headers).tag("/user/transferPlugConfirm");
    }

    /**
     * plugIdList is a caller-built String sent with the receiver's uid and the verification code.
     */
    public static BaseRequest transferPlug(String  receiverUid,String plugIdList,String verificationCode) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.2");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("receiverUid",receiverUid);
        params.put("plugIdList",plugIdList);
        params.put("verificationCode",verificationCode);

        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/plug/transfer").params(params).headers(headers).tag("/plug/transfer");
    }

    /**
     * Adds branchId as decimal text to the transferPlug fields.
     */
    public static BaseRequest PlugTransferToApartment(String  receiverUid,int branchId,String plugIdList,String verificationCode) {
        HttpParams params = new HttpParams();
        HttpHeaders headers = appendHeadInfo(mContext, "2.2");
        params.put("operatorUid", MyApplication.appCache.getUserId());
        params.put("receiverUid",receiverUid);
        params.put("plugIdList",plugIdList);
        params.put("verificationCode",verificationCode);
        params.put("branchId",String.valueOf(branchId));
        params.put("uniqueid", CommonUtils.getUUID(mContext));
        params.put("date", Long.toString(System.currentTimeMillis()));
        params.put("packageName", AppUtil.getAppPackageName(mContext));

        return mOKHttpUtils.post("https://api.lockservice.example/plug/transferToApartment").params(params).headers(headers).tag("/plug/transferToApartment");
    }
}
