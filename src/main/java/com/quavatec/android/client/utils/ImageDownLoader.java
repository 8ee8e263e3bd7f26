package com.quavatec.android.client.utils;

/**
 * The one image loader of the app.
 */
public class ImageDownLoader {

    private static final ImageDownLoader instance = new ImageDownLoader();

    private ImageDownLoader() {
    }

    public static ImageDownLoader getInstance() {
        return instance;
    }
}
