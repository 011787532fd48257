/*
 * Hosts the game screen and connects it to the platform core. onCreate installs a YZXSDKListener,
 * builds the channel user plugin, calls YZXSDK.onCreate and then the plugin's init, and every
 * later lifecycle callback is forwarded to YZXSDK, which passes it on to its registered proxies.
 * Results come back through the listener, where the first init result of 1 starts a login. The
 * back key is handed to the plugin's exit instead of closing the screen directly.
 */
package com.lanlevio.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKListener;
import com.lanlevio.platfrom.core.plugin.user.YZXUserPlugin;
import com.lanlevio.platfrom.verify.NTToken;

/**
 * 游戏界面：启动平台 SDK，把生命周期交给 YZXSDK，并接收平台的结果
 */
public class GameActivity extends Activity {
    private static final String TAG = "GameActivity";
    private YZXUserPlugin user;
    /**
     * Set on the first init result of 1 and never cleared, so repeated results of 1 start at most
     * one login for the lifetime of this activity.
     */
    private boolean loginStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YZXSDK.getInstance().setSDKListener(new YZXSDKListener() {
            @Override
            public void onResult(int code) {
                Log.i(TAG, "init result " + code);
                // 第一次收到初始化结果 1 时登录一次
                if (code == 1 && !loginStarted) {
                    // YZXSDK delivers results by posting to the main thread, so this runs after
                    // onCreate has returned, when user already holds the plugin.
                    loginStarted = true;
                    user.login();
                }
            }

            @Override
            public void onLoginResult(NTToken token) {
                Log.i(TAG, "login uid " + token.getSdkUserID());
            }

            @Override
            public void onLogout() {
                Log.i(TAG, "logout");
            }
        });
        // The plugin registers its activity proxy, so it is created before YZXSDK.onCreate reaches the proxies.
        user = new ChannelGameUser();
        YZXSDK.getInstance().onCreate(this);
        // Called after YZXSDK.onCreate, so the core already holds this activity and has run its
        // proxies' onCreate and any pending init callback before the plugin starts.
        user.init();
    }

    public YZXUserPlugin getUserPlugin() {
        return user;
    }

    @Override
    protected void onStart() {
        super.onStart();
        YZXSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YZXSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        YZXSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        YZXSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        YZXSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YZXSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YZXSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YZXSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never finishes the activity by
        // itself; closing is left to the plugin's exit.
        user.exit();
    }
}
