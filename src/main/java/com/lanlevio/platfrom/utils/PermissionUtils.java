/*
 * Helpers for runtime permissions. The request side asks only for permissions not yet granted. The
 * result side checks the same list again and sorts the outcome into granted, denied but askable
 * again, or denied for good.
 */
package com.lanlevio.platfrom.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的申请与结果判断
 */
public class PermissionUtils {

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public interface PermissionCheckCallBack {
        void onHasPermission();

        // 被拒绝，但还可以再次申请
        void onUserHasAlreadyTurnedDown(String... permission);

        // 被拒绝，且用户选了不再询问
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * 全部已授权时立即回调，否则申请没有授权的那些
     */
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        // With an empty permissions array nothing is missing, so the callback runs at once.
        String[] missing = notGranted(activity, permissions);
        if (missing.length == 0) {
            callBack.onHasPermission();
        } else {
            // The answer arrives later in the activity's onRequestPermissionsResult with this
            // requestCode; callBack is not called on this path.
            activity.requestPermissions(missing, requestCode);
        }
    }

    public static void onRequestMorePermissionsResult(Activity activity, String[] permissions,
                                                      PermissionCheckCallBack callBack) {
        // Reads the current grant state of each permission rather than the grant results of the
        // request.
        String[] denied = notGranted(activity, permissions);
        if (denied.length == 0) {
            callBack.onHasPermission();
            return;
        }
        for (String permission : denied) {
            // One denied permission that can still show a rationale is enough to send all denied
            // ones to onUserHasAlreadyTurnedDown. For example, camera still askable and storage
            // set to don't ask gives TurnedDown with both permissions.
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                callBack.onUserHasAlreadyTurnedDown(denied);
                return;
            }
        }
        // Reached only when no denied permission can show a rationale.
        callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied);
    }

    private static String[] notGranted(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
