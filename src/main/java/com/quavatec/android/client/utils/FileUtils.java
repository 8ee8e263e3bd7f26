package com.quavatec.android.client.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures kept in the app's own files folder on the external storage (the internal one when there
 * is none).
 */
public class FileUtils {

    private final File dir;

    public FileUtils(Context context) {
        File external = context.getExternalFilesDir(null);
        dir = external != null ? external : context.getFilesDir();
    }

    public void saveBitmap(String name, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
