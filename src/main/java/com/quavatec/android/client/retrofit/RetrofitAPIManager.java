/*
 * Builds ApiService proxies for the lock-cloud server. Both factory methods create a new Retrofit
 * on each call, over a new OkHttpClient from genericClient. That client's interceptor stamps every
 * request with app identity, version, platform, language, package, timestamp, access token and
 * operator id headers. provideClientApi decodes bodies with GsonDConverterFactory.
 * provideClientApiString returns the raw body text after checking it for errorCode -4, which
 * triggers a logout.
 */
package com.quavatec.android.client.retrofit;

import android.content.Context;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.constant.Constant;
import com.quavatec.android.client.retrofit.factory.GsonDConverterFactory;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitAPIManager {

    /**
     * This base address is always passed through LockCloudHosts.resolve, so requests go to
     * whatever host that method returns.
     */
    public static final String SERVER_URL = "https://api.example";

    /**
     * Each call builds a new Retrofit and OkHttpClient, and so a new connection pool; callers that
     * make many requests should keep the returned proxy.
     */
    public static ApiService provideClientApi() {
        return new Retrofit.Builder()

                .baseUrl(lockcloud.LockCloudHosts.resolve(SERVER_URL)).client(genericClient())
                .addConverterFactory(GsonDConverterFactory.create())
                .build().create(ApiService.class);
    }

    public static ApiService provideClientApiString() {

        return new Retrofit.Builder()
                .baseUrl(lockcloud.LockCloudHosts.resolve(SERVER_URL)).client(genericClient())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

                        return new Converter<ResponseBody, String>() {
                            @Override
                            public String convert(ResponseBody value) throws IOException {
                                // string() reads the whole body and closes it, so the text is
                                // captured once and reused for both the check and the return
                                // value.
                                String json = value.string();
                                // Example: the body {"errorCode":-4} triggers logout() and is
                                // still returned unchanged. Any body that fails to parse is
                                // printed and returned as is.
                                try{
                                    // errorCode -4 表示登录已失效
                                    com.quavatec.android.client.model.Error checkError = GsonUtil.toObject(json, com.quavatec.android.client.model.Error.class);
                                    if(checkError.errorCode == -4){
                                        MyApplication.getInstance().logout();
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                                LogUtil.d("json:" + json);

                                return json;

                            }
                        };
                    }
                })
                .build().create(ApiService.class);
    }


    public static OkHttpClient genericClient() {
        // The application context is captured so the interceptor can read version, locale, package
        // and stored token on every request.
        final Context context = MyApplication.getInstance();
        return new OkHttpClient.Builder()
                .connectTimeout(35, TimeUnit.SECONDS)
                .readTimeout(35, TimeUnit.SECONDS)
                .writeTimeout(35, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                                    @Override
                                    public Response intercept(Chain chain) throws IOException {
                                        // 为每个请求添加公共请求头

                                        String headerValue = "Android-" + AppUtil.getAppVersion(context);
                                        Request originalRequest = chain.request();
                                        // addHeader appends rather than replaces, so a header of
                                        // the same name already on the request stays and the new
                                        // value is added beside it. The date is read per request,
                                        // and the token and user id are read per request too, so a
                                        // change after login takes effect on the next call.
                                        Request request = originalRequest.newBuilder()
                                                .addHeader("appId", Constant.appId)
                                                .addHeader("appSecret", Constant.appSecret)
                                                .addHeader("version", "2.2")
                                                .addHeader("platform", headerValue)
                                                .addHeader("language", AppUtil.getLocaleLanguage(context))
                                                .addHeader("packageName", AppUtil.getAppPackageName(context))
                                                .addHeader("date", String.valueOf(System.currentTimeMillis()))
                                                .addHeader("accessToken", (String) SPUtils.get(context, "access_token", ""))
                                                .addHeader("operatorUid", MyApplication.appCache.getUserId())// 操作人，默认是当前管理员
                                                .build();
                                        // The request with the added headers continues down the
                                        // chain, and its response is returned unchanged.
                                        return chain.proceed(request);
                                    }
                                }
                )
                .build();
    }

}
