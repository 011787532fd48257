/*
 * Login result carrying the platform user id that the listener receives.
 */
package com.lanlevio.platfrom.verify;

/**
 * 登录结果
 */
public class NTToken {
    private String sdkUserID;

    public String getSdkUserID() {
        return sdkUserID;
    }

    public void setSdkUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }
}
