/*
 * Shows a progress dialog held in one static field shared by all callers; showLoading dismisses
 * any earlier dialog first, and stopLoading does nothing when none is shown.
 */
package com.lanlevio.platfrom.view.ui;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 加载框：同时只有一个，玩家不能取消
 */
public class YZXLoader {
    private static ProgressDialog loading;

    public static void showLoading(Activity activity) {
        stopLoading();
        loading = new ProgressDialog(activity);
        loading.setMessage("加载中...");
        loading.setCancelable(false);
        loading.show();
    }

    public static void stopLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
