package com.quavatec.android.client.qiniu.model;

import com.quavatec.android.client.model.Error;

/**
 * Reply of /user/getUpToken: the upload token and the directory to upload into.
 */
public class UploadObj extends Error {
    private String dir;
    private String upToken;

    public String getDir() {
        return dir;
    }

    public String getUpToken() {
        return upToken;
    }
}
