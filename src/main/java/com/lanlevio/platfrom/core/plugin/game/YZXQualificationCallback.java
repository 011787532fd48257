/*
 * Receives the privacy and user-agreement addresses from YZXSDK.getQualificationParams on the main
 * thread, with both null when the request failed.
 */
package com.lanlevio.platfrom.core.plugin.game;

public interface YZXQualificationCallback {
    void qualification(YZXQualificationParams params);
}
