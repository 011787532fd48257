/*
 * Contract a channel implements for account features. In the shown code, GameActivity creates the
 * plugin, calls init after YZXSDK.onCreate, calls login once on the first init result of 1, and
 * calls exit when the back key is pressed.
 */
package com.lanlevio.platfrom.core.plugin.user;

import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;

/**
 * 渠道用户插件
 */
public abstract class YZXUserPlugin {
    public abstract void init();

    public abstract void login();

    public abstract void loginCustom(String typeData);

    public abstract void switchLogin();

    public abstract boolean showAccountCenter();

    public abstract void logout();

    public abstract void submitExtraData(YZXAnalyticsParams paramsData);

    public abstract void changeLanguage(String typeData);

    public abstract void exit();

    public abstract void postGiftCode(String typeData);

    public abstract void realNameRegister();

    public abstract void queryAntiAddiction();

    public abstract void queryProducts();

    public abstract void checkOrShowGMStore(String typeData);

    public abstract boolean isSupportMethod(String type);
}
