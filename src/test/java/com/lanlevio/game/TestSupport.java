package com.lanlevio.game;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.security.Permission;
import java.util.function.BooleanSupplier;

/** Waiting for work done on other threads, and keeping the JVM when the app ends the process. */
public class TestSupport {

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds with 50 ms sleeps cap the wait near ten seconds; the condition is checked
        // after each idle, so work posted to the main looper runs first.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not met in time");
    }

    /** Runs the action, and the work it posts, and checks that it ends the process with System.exit. */
    public static void assertExits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        // Empty checkPermission bodies allow everything else; only checkExit throws, turning
        // System.exit into a SecurityException.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Idling runs the work the action posted, which may be where the exit happens.
            shadowOf(Looper.getMainLooper()).idle();
            fail("the process was not ended");
        } catch (SecurityException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("exit"));
        } finally {
            // Restored in every case, so later tests can end normally.
            System.setSecurityManager(before);
        }
    }
}
