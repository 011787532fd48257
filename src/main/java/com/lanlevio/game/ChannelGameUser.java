/*
 * Forwards the platform's user-plugin calls to the SDKUtils singleton. Init, login, account
 * switch, logout, role-data submission and exit each delegate to it. The other hooks do nothing,
 * and the capability queries return false. The constructor sets up the activity proxy before any
 * forwarded call runs. A private helper shows a two-second loading dialog and then runs a
 * callback.
 */
package com.lanlevio.game;

import android.app.ProgressDialog;
import android.os.Handler;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.user.YZXUserPlugin;

/**
 * 渠道扩展插件
 */
public class ChannelGameUser extends YZXUserPlugin {
    public ChannelGameUser(){
        SDKUtils.getInstance().initActivityProxy();
    }

    /**
     * 初始化渠道SDK
     */
    @Override
    public void init() {
        SDKUtils.getInstance().init();
    }

    /**
     * 登录游戏
     */
    @Override
    public void login() {
        SDKUtils.getInstance().login();
    }

    @Override
    public void loginCustom(String typeData) {

    }

    /**
     * 切换登录
     */
    @Override
    public void switchLogin() {
        SDKUtils.getInstance().switchAccount();
    }

    /**
     * 显示账号中心
     * @return 返回true支持
     */
    @Override
    public boolean showAccountCenter() {
        // Returning false reports that no account center is offered.
        return false;
    }

    /**
     * 注销登录
     */
    @Override
    public void logout() {
        SDKUtils.getInstance().logout();
    }

    /**
     * 提交游戏角色数据
     * @param paramsData 角色数据
     */
    @Override
    public void submitExtraData(YZXAnalyticsParams paramsData) {
        SDKUtils.getInstance().submit(paramsData);
    }

    @Override
    public void changeLanguage(String typeData) {

    }

    /**
     * 退出游戏
     */
    @Override
    public void exit() {
        SDKUtils.getInstance().exit();
    }

    @Override
    public void postGiftCode(String typeData) {

    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void queryProducts() {

    }

    @Override
    public void checkOrShowGMStore(String typeData) {

    }

    @Override
    public boolean isSupportMethod(String type) {
        // This returns false for every type, so callers are told no optional method is supported.
        return false;
    }

    // 显示加载框，2秒后关闭并执行回调
    private void dialog(String text, Runnable callback) {
        // The dialog is built on the SDK's current activity, so that activity must still exist
        // when this runs.
        final ProgressDialog mProgressDialog = new ProgressDialog(
                YZXSDK.getInstance().getActivity(),
                android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        mProgressDialog.setMessage(text);
        mProgressDialog.show();

        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one. After 2000 ms the dialog is dismissed before the callback runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.dismiss();
                callback.run();
            }
        }, 2000L);
    }
}
