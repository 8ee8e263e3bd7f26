package com.quavatec.android.client.utils;

import com.ttlock.bl.sdk.util.DigitUtil;

/**
 * Hex text of bytes, as digests are shown and sent.
 */
public class MD5Util {

    public static String byteArrayToHexString(byte[] bytes) {
        return DigitUtil.byteArrayToHexString(bytes);
    }
}
