/*
 * Reads two channel switches from the manifest meta-data through YZXSDK.getMetaData.
 * Boolean.parseBoolean turns a missing key (null) or any text other than "true", in any letter
 * case, into false.
 */
package com.lanlevio.mfsdk.app;

import android.content.Context;

import com.lanlevio.platfrom.core.YZXSDK;

/**
 * 渠道对闪屏的设置，来自 manifest 的 meta-data，没有时为 false
 */
public class ChannelHelp {
    /** 跳过平台闪屏 */
    public static boolean isSkipSplash(Context context) {
        return Boolean.parseBoolean(YZXSDK.getInstance().getMetaData(context, "MF_SKIP_SPLASH"));
    }

    /** 渠道自己启动游戏，平台闪屏什么都不做 */
    public static boolean isChannelStart(Context context) {
        return Boolean.parseBoolean(YZXSDK.getInstance().getMetaData(context, "MF_CHANNEL_START"));
    }
}
