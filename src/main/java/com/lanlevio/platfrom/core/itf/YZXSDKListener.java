/*
 * Receives YZXSDK's results, login tokens and logouts on the main thread.
 */
package com.lanlevio.platfrom.core.itf;

import com.lanlevio.platfrom.verify.NTToken;

/**
 * 游戏接收平台结果的监听
 */
public interface YZXSDKListener {
    void onResult(int code);

    void onLoginResult(NTToken token);

    void onLogout();
}
