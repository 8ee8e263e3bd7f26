/*
 * Round-trips a Serializable object through Java serialization and Base64 text. Every failure is
 * printed and turned into null, so a reader can't tell a stored null from an error.
 */
package com.quavatec.android.client.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A Serializable object as Base64 text, to keep it in SharedPreferences, and back.
 */
public class Base64Util {

    public static String objectToString(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // The stream is closed before toByteArray so that its buffered bytes are flushed into
            // the array first.
            out.close();
            // DEFAULT inserts line breaks into long output, and decoding with DEFAULT accepts them
            // back.
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The object written by objectToString, or null for empty or unreadable text.
     */
    public static Object stringToObject(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
