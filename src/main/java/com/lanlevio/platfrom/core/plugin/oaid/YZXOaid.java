/*
 * Single holder of the device OAID: init asks OaidService once and keeps the answer, and
 * YZXSDK.submitInfo reads it for each report.
 */
package com.lanlevio.platfrom.core.plugin.oaid;

import android.content.Context;

import com.device.oaid.OaidService;
import com.lanlevio.platfrom.log.YZXSDKLogger;

/**
 * 设备的 OAID，随角色数据上报
 */
public class YZXOaid {
    private static final YZXOaid instance = new YZXOaid();
    /**
     * Keeps its initial value until init runs, so a submit made before that sends this value.
     */
    private String oaid = "";

    public static YZXOaid getInstance() {
        return instance;
    }

    public void init(Context context) {
        oaid = OaidService.getOAID(context);
        YZXSDKLogger.d("oaid:" + oaid);
    }

    public String getOaid() {
        return oaid;
    }
}
