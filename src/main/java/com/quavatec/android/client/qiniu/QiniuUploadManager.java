/*
 * Uploads files or byte arrays to Qiniu storage through one shared UploadManager, which is created
 * once and reached through a lazily loaded holder class. A caller first asks the server for an
 * upload token with callApiGetUploadToken and receives an UploadObj in
 * GetTokenListener.onGetToken. It then passes that object to the UploadObj overload of upload,
 * which builds a key under the returned directory and reports a URL or the error text through
 * FileUploadListener. Every other upload overload ends in the shared manager's put with the same
 * options; they differ only in the data source and whether progress is reported.
 */
package com.quavatec.android.client.qiniu;

import android.support.annotation.Nullable;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.qiniu.model.UploadObj;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class QiniuUploadManager {
    public static final String IMG_TYPE_REPAIR = "1";
    /**
     * Set once in the constructor and shared by every upload made through the singleton.
     */
    UploadManager mUploadManager;

    public static QiniuUploadManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The upload host URL is passed through LockCloudHosts.resolve before each request, and the
     * zone is fixed, so no zone lookup is done.
     */
    QiniuUploadManager() {
        Configuration config = new Configuration.Builder()
                .responseTimeout(60)
                .zone(FixedZone.zone0)
                .urlConverter(lockcloud.LockCloudHosts::resolve)
                .build();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        mUploadManager = new UploadManager(config);
    }

    /**
     * 上传文件
     *
     * @param filePath
     * @param key
     * @param token    上传凭证
     */
    public void upload(String filePath, String key, String token, UpCompletionHandler handler) {
        // A null progress handler means no progress callbacks are delivered.
        this.upload(filePath, key, token, handler, null);
    }

    /**
     * The UploadOptions passed here have no extra params, no explicit MIME type, CRC checking off
     * and no cancellation signal, so an upload started here cannot be cancelled through these
     * options.
     */
    public void upload(String filePath, String key, String token, UpCompletionHandler handler, UpProgressHandler progressHandler) {
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象

        mUploadManager.put(filePath, key, token,
                handler, new UploadOptions(null, null, false,
                        progressHandler, null));
    }

    /**
     * Same as the file-path pair, but the payload is an in-memory byte array.
     */
    public void upload(byte[] data, String key, String token, UpCompletionHandler handler) {
        this.upload(data, key, token, handler, null);
    }

    public void upload(byte[] data, String key, String token, UpCompletionHandler handler, UpProgressHandler progressHandler) {
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        mUploadManager.put(data, key, token,
                handler, new UploadOptions(null, null, false,
                        progressHandler, null));
    }

    /**
     * onGetToken is called even when the server reports a non-zero errorCode, so implementors must
     * check the object; the network-failure exception may be null.
     */
    public interface GetTokenListener {

        void onGetToken(UploadObj uploadObj);

        void onGetTokenNetworkFail(Exception e);
    }

    public interface UpLoadListener extends GetTokenListener {

        void uploadSuccess(String url, int w, int h);

        void uploadFail(String errorInfo);


    }


    public void callApiGetUploadToken(String fileName, GetTokenListener getTokenListener) {

        ScienerApi.getUpToken(fileName).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                String result = response.body().string();
                UploadObj obj = GsonUtil.toObject(result.trim(), UploadObj.class);
                // A non-zero errorCode only shows the server's alert text; the object is still
                // passed to the listener below.
                if (obj.errorCode != 0) {
                    CommonUtils.showLongMessage(obj.alert);
                }
                if (getTokenListener != null) getTokenListener.onGetToken(obj);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The base handler runs first, then the listener is told about the failure.
                super.onError(isFromCache, call, response, e);
                if (getTokenListener != null) getTokenListener.onGetTokenNetworkFail(e);
            }
        });

    }

    public void getTokenAndUpload(String filePath, String upToken, UpLoadListener upLoadListener) {

    }

    public interface FileUploadListener {
        void uploadSuccess(String url, int w, int h);

        void uploadFail(String errorInfo);
    }

    /**
     * Example: with getDir() "repair", user id "42" and a timestamp of 1000, the key is
     * "repair/421000.jpg".
     */
    public void upload(UploadObj uploadObj, String filePath, FileUploadListener uploadListener, UpProgressHandler progressHandler) {
        upload(filePath, getKey(uploadObj.getDir() + File.separator), uploadObj.getUpToken(), (key, info, response) -> {
            // On success the reported URL is the fixed upload host joined with the key, and width
            // and height are always passed as 0.
            if (info.isOK()) {
                String url = String.format("%s/%s", "http://uploads.example/", key);

                if (uploadListener != null) uploadListener.uploadSuccess(url, 0, 0);


            } else {
                // On failure only Qiniu's error text is forwarded; the listener gets no status
                // code.
                if (uploadListener != null) uploadListener.uploadFail(info.error);
            }


        }, progressHandler);
    }

    /**
     * The key is the directory, the current user id and the current millisecond time, always
     * ending in ".jpg" whatever the file holds.
     */
    private String getKey(String dir) {
        // path以/结尾
        return String.format("%s%s%s.%s", dir, MyApplication.appCache.getUserId()

                , String.valueOf(System.currentTimeMillis()), "jpg");
    }

    /**
     * Class initialisation runs once, on the first getInstance call, so concurrent first calls
     * still share a single instance.
     */
    static class SingletonHolder {
        static final QiniuUploadManager instance = new QiniuUploadManager();
    }
}
