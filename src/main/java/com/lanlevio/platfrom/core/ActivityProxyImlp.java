/*
 * Base for lifecycle hooks registered through YZXSDK.registerActivity; subclasses override only
 * the callbacks they need. onCreate takes no argument, but YZXSDK stores the activity first, so
 * getActivity already works there.
 */
package com.lanlevio.platfrom.core;

import android.content.Intent;

/**
 * 生命周期代理：YZXSDK 把游戏界面的生命周期转给每个注册的代理，默认什么都不做
 */
public class ActivityProxyImlp {
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
