/*
 * Checks two helpers on their own. The first is the crash handler, which must write one report to
 * the app's files directory per crash and pass the crash on to the handler installed before it.
 * The second is PermissionUtils.onRequestMorePermissionsResult, which reports one of three
 * outcomes. The outcome depends on whether every permission is granted and, for the missing ones,
 * whether a rationale should be shown.
 */
package com.lanlevio.platfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.lanlevio.platfrom.crash.MyCrashHandler;
import com.lanlevio.platfrom.utils.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformUtilitiesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void crashHandlerWritesItsReportAndHandsTheCrashOn() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        // Installed first, so init picks this recorder up as the handler to pass crashes to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
        MyCrashHandler.getInstance().init(app);
        // Calling init a second time must still lead to exactly one report and one hand-off.
        MyCrashHandler.getInstance().init(app);
        IllegalStateException crash = new IllegalStateException("boom");
        // Calls whichever handler is now the default, which is the crash handler after init.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(1, handedOn.size());
        assertSame(crash, handedOn.get(0));
        // Reports are files whose names start with "crash-"; exactly one must exist.
        File[] reports = app.getFilesDir().listFiles((dir, name) -> name.startsWith("crash-"));
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), "UTF-8");
        assertTrue(report, report.contains("thread: " + Thread.currentThread().getName()));
        assertTrue(report, report.contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void permissionResultHasThreeOutcomes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> outcomes = new ArrayList<>();
        PermissionUtils.PermissionCheckCallBack callBack = new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                outcomes.add("granted");
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                outcomes.add("denied " + String.join(",", permission));
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                outcomes.add("never " + String.join(",", permission));
            }
        };
        // Only the first permission is granted and no rationale is due, so the callback gets
        // "never" with just the missing permission.
        shadowOf(app).grantPermissions(permissions[0]);
        PermissionUtils.onRequestMorePermissionsResult(activity, permissions, callBack);
        // Once a rationale should be shown, the same missing permission is reported as "denied"
        // instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[1], true);
        PermissionUtils.onRequestMorePermissionsResult(activity, permissions, callBack);
        // With both granted, only onHasPermission is called.
        shadowOf(app).grantPermissions(permissions[1]);
        PermissionUtils.onRequestMorePermissionsResult(activity, permissions, callBack);
        assertEquals(List.of("never " + permissions[1], "denied " + permissions[1], "granted"), outcomes);
    }
}
