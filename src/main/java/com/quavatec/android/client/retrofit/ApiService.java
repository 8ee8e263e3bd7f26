/*
 * Declares the lock-cloud HTTP endpoints as a Retrofit interface. Each method maps to one POST
 * path and returns a Call that the caller executes or enqueues. Because each path starts with "/",
 * it resolves against the host root of the base URL that RetrofitAPIManager sets. Most methods are
 * form-encoded, so each @Field parameter becomes one form field named by its annotation, and the
 * body is decoded into the declared model type by the converter of the Retrofit instance that
 * created the proxy. configurePassageMode is declared twice for the same path, once with typed
 * fields and once with a FieldMap whose keys become the field names, so callers can send any
 * subset of parameters.
 */
package com.quavatec.android.client.retrofit;

import com.quavatec.android.client.model.LockFactoryInfo;
import com.quavatec.android.client.model.LockInfo;
import com.quavatec.android.client.model.LockInitObj;
import com.quavatec.android.client.model.LockSwitchState;
import com.quavatec.android.client.model.NbDeviceInfoObj;
import com.quavatec.android.client.model.PassageModeObj;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.model.PlugUpdateInfo;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.TransferGatewayObj;
import com.quavatec.android.client.model.WirelessKeyboardListObj;
import com.quavatec.android.client.model.WirelessKeyboardObj;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Only proxies made by Retrofit.create implement this interface. A method's return type must match
 * the converter of the instance that created it: Gson models for provideClientApi, String for
 * provideClientApiString.
 */
public interface ApiService {


    //添加无线键盘
    @FormUrlEncoded
    @POST("/wirelessKeyboard/add")
    Call<WirelessKeyboardObj> addWirelessKeyboard(@Field("lockId") int lockId,
                                                  @Field("wirelessKeyboardName") String wirelessKeyboardName,
                                                  @Field("wirelessKeyboardNumber") String wirelessKeyboardNumber,
                                                  @Field("wirelessKeyboardMac") String wirelessKeyboardMac,
                                                  @Field("wirelessKeyboardSpecialValue") int wirelessKeyboardSpecialValue
    );


    //删除无线键盘
    @FormUrlEncoded
    @POST("/wirelessKeyboard/delete")
    Call<com.quavatec.android.client.model.Error> deleteWirelessKeyboard(@Field("wirelessKeyboardId") int wirelessKeyboardId
    );


    //修改无线键盘名称
    @FormUrlEncoded
    @POST("/wirelessKeyboard/rename")
    Call<com.quavatec.android.client.model.Error> nameWirelessKeyboard(@Field("wirelessKeyboardId") int wirelessKeyboardId,
                                                                   @Field("wirelessKeyboardName") String wirelessKeyboardName
    );


    //无线键盘列表
    @FormUrlEncoded
    @POST("/wirelessKeyboard/listByLock")
    Call<WirelessKeyboardListObj> wirelessKeyboardList(@Field("lockId") int lockId
    );


    /**
     * The fingerprint's validity window is sent as two long fields; narrowing them to int would
     * cut off values above Integer.MAX_VALUE.
     */
    @FormUrlEncoded
    @POST("/fingerprint/updateDateByNb")
    Call<com.quavatec.android.client.model.Error> nbModifyFRPeriod(@Field("lockId") int lockId,
                                                               @Field("fingerprintId") int fingerprintId,
                                                               @Field("startDate") long startDate,
                                                               @Field("endDate") long endDate);

    /**
     * This mirrors the fingerprint call but is keyed by cardId, and it posts to the identity card
     * path.
     */
    @FormUrlEncoded
    @POST("/identityCard/updateDateByNb")
    Call<com.quavatec.android.client.model.Error> nbModifyICPeriod(@Field("lockId") int lockId,
                                                               @Field("cardId") int cardId,
                                                               @Field("startDate") long startDate,
                                                               @Field("endDate") long endDate);


    /**
     * 配置常开模式
     */

    @FormUrlEncoded
    @POST("/room/configPassageMode")
    Call<com.quavatec.android.client.model.Error> configurePassageMode(@Field("lockId") int lockId,
                                                                   @Field("passageMode") int passageMode,
                                                                   @Field("startDate") int startDate,
                                                                   @Field("endDate") int endDate,
                                                                   @Field("isAllDay") int isAllDay,
                                                                   @Field("weekDays") String weekDays
    );


    /**
     * 配置常开模式
     */

    @FormUrlEncoded
    @POST("/room/configPassageMode")
    Call<com.quavatec.android.client.model.Error> configurePassageMode(@FieldMap Map<String, String> params);


    /**
     * 查看参数
     */
    @FormUrlEncoded
    @POST("/room/getPassageModeConfig")
    Call<PassageModeObj> getPassageMode(@Field("lockId") int lockId);


    /**
     * lockData is sent as one opaque string and nbInitSuccess as a number, so a boolean result
     * must be turned into an int by the caller. The reply is parsed into LockInitObj.
     */
    @FormUrlEncoded
    @POST("/room/binddingAdmin")
    Call<LockInitObj> lockInit(@Field("lockAlias") String lockAlias,
                               @Field("bindingDate") long bindingDate,
                               @Field("lockData") String lockData,
                               @Field("nbInitSuccess") int nbInitSuccess);

    /**
     * @param lockId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/room/freeze")
    Call<com.quavatec.android.client.model.Error> freezeLock(@Field("lockId") int lockId, @Field("type") int type);

    /**
     * @param lockId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/room/unfreeze")
    Call<com.quavatec.android.client.model.Error> unfreezeLock(@Field("lockId") int lockId, @Field("type") int type);

    /**
     * 回传电量信息
     *
     * @param lockId
     * @param electricQuantity
     * @return
     */
    @FormUrlEncoded
    @POST("/room/uploadElectricQuantity")
    Call<com.quavatec.android.client.model.Error> uploadBattery(@Field("lockId") int lockId,
                                                            @Field("electricQuantity") int electricQuantity);


    /**
     * All records travel in one form field, so the caller must serialise them into a single string
     * before calling.
     */
    @FormUrlEncoded
    @POST("/lockRecords/fromLock")
    Call<com.quavatec.android.client.model.Error> uploadRecords(
            @Field("lockId") int lockId,
            @Field("records") String records);


    //通断器列表
    @FormUrlEncoded
    @POST("/plug/list")
    Call<TransferGatewayObj> plugList(@Field("pageNo") int pageNo,
                                      @Field("pageSize") int pageSize
    );


    //是否绑定成功
    @FormUrlEncoded
    @POST("/plug/isBindSuccess")
    Call<Plug> isBindSuccess(@Field("plugName") String plugName,
                             @Field("serialNumber") String serialNumber
    );


    /**
     * Every detail value is a plain string field; a null argument is left out of the form body by
     * Retrofit rather than sent as empty.
     */
    @FormUrlEncoded
    @POST("/plug/uploadDetail")
    Call<com.quavatec.android.client.model.Error> plugUploadDetail(@Field("plugId") int plugId,
                                                               @Field("modelNum") String modelNum,
                                                               @Field("hardwareRevision") String hardwareRevision,
                                                               @Field("firmwareRevision") String firmwareRevision,
                                                               @Field("networkName") String networkName
    );

    /**
     * Only plugId is sent. The server reply is parsed into the shared Error type, as with the
     * upgrade-success call.
     */
    @FormUrlEncoded
    @POST("/plug/setUpgradeMode")
    Call<com.quavatec.android.client.model.Error> plugEnterDFU(@Field("plugId") int plugId
    );


    /**
     * This is the one plug upgrade call that returns data, parsed into PlugUpdateInfo.
     */
    @FormUrlEncoded
    @POST("/plug/upgrade")
    Call<PlugUpdateInfo> plugUpgrade(@Field("plugId") int plugId
    );

    /**
     * Like the upgrade-mode call, this takes only plugId and returns the shared Error type.
     */
    @FormUrlEncoded
    @POST("/plug/upgradeSuccess")
    Call<com.quavatec.android.client.model.Error> plugUpgradeSuccess(@Field("plugId") int plugId
    );


    /**
     * The time is sent as a plain int field; no unit conversion is done on this side.
     */
    @FormUrlEncoded
    @POST("/room/setAutoLockTime")
    Call<com.quavatec.android.client.model.Error> setAutoLockTime(@Field("lockId") int lockId,
                                                              @Field("autoLockTime") int autoLockTime);


    //闪灯
    @FormUrlEncoded
    @POST("/room/setLightingTime")
    Call<ServerError> setLightingTime(@Field("lockId") int lockId,
                                      @Field("lightingTime") int lightingTime);

    //获取生产日期 接口地址：/room/getFactoryDate
    @FormUrlEncoded
    @POST("/room/getFactoryDate")
    Call<LockFactoryInfo> getFactoryDate(@Field("lockId") int lockId);


    /**
     * The lock's state is returned parsed into LockSwitchState.
     */
    @FormUrlEncoded
    @POST("/room/queryState")
    Call<LockSwitchState> queryState(@Field("lockId") int lockId);

    /**
     * nbRssi is sent as an int and the remaining identifiers as strings, all in one form body.
     */
    @FormUrlEncoded
    @POST("/room/registerNb")
    Call<com.quavatec.android.client.model.Error> registerNb(@Field("lockId") int lockId,
                                                         @Field("nbNodeId") String nbNodeId,
                                                         @Field("nbCardNumber") String nbCardNumber,
                                                         @Field("nbRssi") int nbRssi,
                                                         @Field("nbOperator") String nbOperator);

    /**
     * This is not the same as getNBData below: that name differs only in letter case, takes no
     * lockId and returns a raw string.
     */
    @FormUrlEncoded
    @POST("/room/getNbDeviceInfo")
    Call<NbDeviceInfoObj> getNbData(@Field("lockId") int lockId);

    /**
     * There is no form encoding and no parameters, so the POST carries no body fields. The
     * Call<String> return type needs the string-converting instance from provideClientApiString.
     */
    @POST("/check/getNbPlatformIpAndPort")
    Call<String> getNBData();

    /**
     * There are no parameters; the user being logged out is identified only by the access token
     * and operator headers that genericClient adds.
     */
    @POST("/user/logout")
    Call<com.quavatec.android.client.model.Error> logout();
}
