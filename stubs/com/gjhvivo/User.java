/*
 * Stand-in for the channel SDK (sign-in and billing service), which cannot be had here.
 * Written from the game's calls; it only lets the project's code run.
 */
package com.gjhvivo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.gjhvivo.entity.GameRoleInfo;
import com.gjhvivo.entity.UserInfo;
import com.gjhvivo.notifier.LoginNotifier;

import java.util.UUID;

/**
 * Signs in the stand-in's account. The answer comes later on the main looper, as a login screen's would.
 */
public class User {
    public static final String LOGIN_CANCEL = "cancel";
    public static final String LOGIN_FAIL = "fail";
    private static final User instance = new User();
    private UserInfo account = new UserInfo("10001", UUID.randomUUID().toString());
    private String nextLogin;
    private GameRoleInfo roleInfo;
    private boolean roleCreated;

    public static User getInstance() {
        return instance;
    }

    public UserInfo getAccount() {
        return account;
    }

    public void setAccount(UserInfo account) {
        this.account = account;
    }

    /** Makes the next login end in LOGIN_CANCEL or LOGIN_FAIL. */
    public void setNextLogin(String outcome) {
        this.nextLogin = outcome;
    }

    public void login(Activity activity) {
        final String outcome = nextLogin;
        nextLogin = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoginNotifier notifier = Platform.getInstance().getLoginNotifier();
                if (LOGIN_CANCEL.equals(outcome)) {
                    notifier.onCancel();
                } else if (LOGIN_FAIL.equals(outcome)) {
                    notifier.onFailed("login failed", "channel login refused");
                } else {
                    notifier.onSuccess(account);
                }
            }
        });
    }

    public void logout(Activity activity) {
        Platform.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean create) {
        this.roleInfo = roleInfo;
        this.roleCreated = create;
    }

    public GameRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public boolean isRoleCreated() {
        return roleCreated;
    }
}
