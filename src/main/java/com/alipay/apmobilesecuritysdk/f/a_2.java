/*
 * Stores and reads single string values, encrypted with the key from CryptoUtils.getKey, either in
 * a named preference store or as properties of a JSON object kept in a file. Reads return null on
 * blank input, on a missing value or on any Throwable. Writes swallow every failure without
 * signalling it. The two file methods lock on the class, so within this class one file
 * read-modify-write is not interleaved with another file call.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util.StringUtils;
import crypto.CryptoUtils;
import storage.FileStore;
import storage.PreferenceStore;

public class a_2 {
    /**
     * A missing key yields the default "", which counts as blank and returns null without calling
     * decrypt. A decrypt or storage error also returns null, so callers cannot tell a missing
     * value from an unreadable one.
     */
    public static String a(Context context, String prefName, String key) {
        if (context == null || StringUtils.isBlank(prefName) || StringUtils.isBlank(key)) {
            return null;
        }
        try {
            String stored = PreferenceStore.getString(context, prefName, key, "");
            return StringUtils.isBlank(stored) ? null : CryptoUtils.decrypt(CryptoUtils.getKey(), stored);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static String a(String fileName, String key) {
        // The file write holds the same class lock, so this read never runs between that method's
        // read of the file and its write.
        synchronized (a_2.class) {
            if (!StringUtils.isBlank(fileName) && !StringUtils.isBlank(key)) {
                try {
                    String content = FileStore.read(fileName);
                    if (StringUtils.isBlank(content)) {
                        return null;
                    }
                    // getString throws when the key is absent, and the catch below turns that into
                    // null.
                    String string = new JSONObject(content).getString(key);
                    if (StringUtils.isBlank(string)) {
                        return null;
                    }
                    return CryptoUtils.decrypt(CryptoUtils.getKey(), string);
                } catch (Throwable ignored) {
                    return null;
                }
            }
            return null;
        }
    }

    /**
     * A null context or a blank name or key skips the write silently. The value is stored as a
     * one-entry map under the named preferences.
     */
    public static void a(Context context, String prefName, String key, String value) {
        if (!StringUtils.isBlank(prefName) && !StringUtils.isBlank(key) && context != null) {
            try {
                String encrypted = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
                Map values = new HashMap();
                values.put(key, encrypted);
                PreferenceStore.putAll(context, prefName, values);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Read-modify-write of the whole file: other keys already in the JSON object are kept, and
     * only this key is replaced.
     */
    public static void a(String fileName, String key, String value) {
        synchronized (a_2.class) {
            if (!StringUtils.isBlank(fileName)) {
                if (!StringUtils.isBlank(key)) {
                    try {
                        String content = FileStore.read(fileName);
                        // Starting from an empty object means a blank or missing file ends up
                        // holding just the new key.
                        JSONObject jsonObject = new JSONObject();
                        if (StringUtils.isNotBlank(content)) {
                            try {
                                jsonObject = new JSONObject(content);
                            } catch (Exception ignored) {
                                // Content that is not valid JSON is discarded, so any earlier
                                // entries in that file are lost on this write.
                                jsonObject = new JSONObject();
                            }
                        }
                        jsonObject.put(key, CryptoUtils.encrypt(CryptoUtils.getKey(), value));
                        FileStore.write(fileName, jsonObject.toString());
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }
}
