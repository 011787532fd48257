/*
 * Typed get and put of booleans and longs in one private SharedPreferences file. Each call looks
 * the file up again by name, so this class keeps no state of its own.
 */
package com.lanlevio.platfrom.crash.crashutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 平台的本地配置，保存在应用的一个 SharedPreferences 文件里
 */
public class SharePreUtil {
    private static final String FILE_NAME = "yzx_sdk";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        // Like putBoolean, the value is written to disk in the background by apply.
        sp(context).edit().putLong(key, value).apply();
    }
}
