/*
 * Stand-in for the channel SDK (sign-in and billing service), which cannot be had here.
 * Written from the game's calls; it only lets the project's code run.
 */
package com.gjhvivo;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class Extend {
    /** The channel's real-name check. */
    private static final int REAL_NAME = 105;
    private static final int CHANNEL_TYPE = 24;
    private static final Extend instance = new Extend();
    // Setting: the age of the stand-in's account.
    private int age = 30;

    public static Extend getInstance() {
        return instance;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }

    public boolean isFunctionSupported(int function) {
        return function == REAL_NAME;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack callBack) {
        if (function != REAL_NAME) {
            callBack.onFailed("unsupported function " + function);
            return;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("uid", User.getInstance().getAccount().getUID());
            result.put("age", age);
            result.put("realName", true);
            result.put("resumeGame", true);
            result.put("other", "");
            callBack.onSuccess(result);
        } catch (JSONException e) {
            callBack.onFailed(e.getMessage());
        }
    }
}
