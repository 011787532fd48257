/*
 * Shortcuts over SDKRes.getResId for looking up layout and drawable ids by name.
 */
package com.lanlevio.platfrom.utils;

import android.content.Context;

public class ResourceUtil {
    public static int getLayoutId(Context context, String name) {
        return SDKRes.getResId(context, name, "layout");
    }

    public static int getDrawableId(Context context, String name) {
        return SDKRes.getResId(context, name, "drawable");
    }
}
