/*
 * Plugs into Retrofit as its response converter. Each reply body is read whole as text and logged.
 * It is then parsed once as Error to check for the session-expired code, and parsed a second time
 * into the type that the API method declares. The check runs before the real parse, so the logout
 * happens even when the reply then fails to fit the declared type.
 */
package com.quavatec.android.client.retrofit.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.MyApplication;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads Retrofit replies with Gson into the declared type. Like provideClientApiString, a reply
 * with errorCode -4 (the session is no longer valid) logs the user out.
 */
public class GsonDConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    public static GsonDConverterFactory create() {
        return new GsonDConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once, when Retrofit asks for this converter, and not again for
        // each reply.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // string() consumes the body, so this one text is reused for both parses.
                String json = value.string();
                LogUtil.d("json:" + json);
                com.quavatec.android.client.model.Error checkError = gson.fromJson(json, com.quavatec.android.client.model.Error.class);
                if (checkError != null && checkError.errorCode == -4) {
                    MyApplication.getInstance().logout();
                }
                return adapter.fromJson(json);
            }
        };
    }
}
