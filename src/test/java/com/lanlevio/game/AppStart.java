/*
 * Runs the app end to end under Robolectric and prints what GameActivity logs. It starts the local
 * PlatformServer at the URL in the app's metadata and launches whatever activity the manifest
 * names as the launcher. It then lets the splash's delayed work run, follows the activity the
 * splash starts, and prints the first two GameActivity log messages. The server is stopped in
 * finally, so it does not keep running when a step throws.
 */
package com.lanlevio.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.server.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * The start: Robolectric hosts the app as a device would. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlatformServer.start(YZXSDK.getInstance().getMetaData(app, "YZX_SERVER_URL"));
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class is loaded from the launch intent's component, so the test follows
            // whichever activity the manifest declares rather than a fixed class.
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            System.out.println("activity: " + splash.getClass().getSimpleName());
            // Advances the main looper by three seconds of simulated time, so work the splash
            // posts with a delay runs and starts the next activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(splash).getNextStartedActivity();
            Class<? extends Activity> game = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("activity: " + game.getSimpleName());
            Robolectric.buildActivity(game, next).setup();
            int printed = 0;
            // Stops after two printed messages or 200 rounds, which is about ten seconds at 50 ms
            // a round. Because printed carries across rounds, each message is printed once: if
            // round one sees one message, it prints index 0, and a later round that sees two
            // prints only index 1.
            for (int i = 0; i < 200 && printed < 2; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                List<ShadowLog.LogItem> results = ShadowLog.getLogsForTag("GameActivity");
                for (; printed < results.size(); printed++) {
                    System.out.println(results.get(printed).msg);
                }
                // Gives other threads time to post their results before the next idle.
                Thread.sleep(50);
            }
        } finally {
            PlatformServer.stop();
        }
    }
}
