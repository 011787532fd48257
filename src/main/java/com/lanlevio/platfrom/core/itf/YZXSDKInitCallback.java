/*
 * Callback that YZXSDK runs once the game activity has reached its onCreate, or at once if it
 * already has.
 */
package com.lanlevio.platfrom.core.itf;

/**
 * 平台初始化回调
 */
public interface YZXSDKInitCallback {
    void initSuc();
}
