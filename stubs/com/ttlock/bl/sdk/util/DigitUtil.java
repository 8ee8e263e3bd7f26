/*
 * Stand-in for the lock SDK's DigitUtil (com.ttlock.bl.sdk is not served): the feature checks on a
 * lock's special value, MD5, random passcodes, byte helpers, and the reversible encoding of lock
 * data (admin and erase passcodes) as it is kept on the server.
 */
package com.ttlock.bl.sdk.util;

import com.ttlock.bl.sdk.constant.Feature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class DigitUtil {

    private static final String ENCODED_PREFIX = "LD";
    private static final int ENCODE_KEY = 0x5A;

    public static boolean isSupportAutoLock(int specialValue) {
        return SpecialValueUtil.isSupportFeature(specialValue, Feature.AUTO_LOCK);
    }

    public static boolean isSupportPassageMode(int specialValue) {
        return SpecialValueUtil.isSupportFeature(specialValue, Feature.PASSAGE_MODE);
    }

    public static boolean isSupportNBLock(int specialValue) {
        return SpecialValueUtil.isSupportFeature(specialValue, Feature.NB_LOCK);
    }

    public static boolean isSupportAudioManagement(int specialValue) {
        return SpecialValueUtil.isSupportFeature(specialValue, Feature.AUDIO_MANAGEMENT);
    }

    public static boolean isSupportShowPasscode(int specialValue) {
        return SpecialValueUtil.isSupportFeature(specialValue, Feature.SHOW_PASSCODE);
    }

    public static boolean isSupportRemoteUnlockSwitch(int specialValue) {
        return SpecialValueUtil.isSupportFeature(specialValue, Feature.REMOTE_UNLOCK_SWITCH);
    }

    public static boolean isSupportRemoteUnlock(int specialValue) {
        return SpecialValueUtil.isSupportFeature(specialValue, Feature.GATEWAY_UNLOCK);
    }

    public static boolean isSupportGetAdminCode(int specialValue) {
        return SpecialValueUtil.isSupportFeature(specialValue, Feature.GET_ADMIN_CODE);
    }

    public static boolean isSupportManualLock(int specialValue) {
        return SpecialValueUtil.isSupportFeature(specialValue, Feature.MANUAL_LOCK);
    }

    public static String getMD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return byteArrayToHexString(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String generatePwdByLength(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Encodes a value for storage on the server: a prefix, then each byte xor-ed, in hex. */
    public static String encodeLockData(String data) {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ ENCODE_KEY);
        }
        return ENCODED_PREFIX + byteArrayToHexString(bytes);
    }

    /** Reverses encodeLockData; a value without its prefix is returned as it is. */
    public static String decodeLockData(String data) {
        if (data == null || !data.startsWith(ENCODED_PREFIX)) {
            return data;
        }
        String hex = data.substring(ENCODED_PREFIX.length());
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16) ^ ENCODE_KEY);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Big-endian value of up to eight bytes, as a card number is read from a tag id. */
    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < bytes.length && i < 8; i++) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }
}
