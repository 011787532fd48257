/*
 * Filled by Gson from the qualification answer, whose JSON keys must match privacyUrl and
 * userServiceUrl; a missing key leaves its field null.
 */
package com.lanlevio.platfrom.core.plugin.game;

/**
 * 隐私政策与用户协议地址
 */
public class YZXQualificationParams {
    private String privacyUrl;
    private String userServiceUrl;

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getUserServiceUrl() {
        return userServiceUrl;
    }

    public void setUserServiceUrl(String userServiceUrl) {
        this.userServiceUrl = userServiceUrl;
    }

    @Override
    public String toString() {
        // Used for logging; a null field prints as "null".
        return "YZXQualificationParams{privacyUrl=" + privacyUrl + ", userServiceUrl=" + userServiceUrl + "}";
    }
}
