/*
 * Looks up resources of the app package by name with Resources.getIdentifier, so they can be found
 * without compile-time R fields.
 */
package com.lanlevio.platfrom.utils;

import android.content.Context;

/**
 * 按名字查应用包里的资源 id，没有时为 0
 */
public class SDKRes {
    public static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Used for view ids, such as the ones MfNoticeView finds.
     */
    public static int getId(Context context, String name) {
        return getResId(context, name, "id");
    }
}
