/*
 * Stand-in for the device's identifier (OAID) service, which only a device has.
 * It gives this install a random identifier, kept so that it stays the same.
 */
package com.device.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OaidService {
    public static String getOAID(Context context) {
        SharedPreferences device = context.getSharedPreferences("device_oaid", Context.MODE_PRIVATE);
        String oaid = device.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            device.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }
}
