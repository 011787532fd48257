/*
 * Process-wide handler for uncaught exceptions. init stores a context, installs the single
 * instance as the default handler and remembers the handler it replaced. On a crash it builds a
 * report with the time, thread name and stack trace, logs it, writes it to a new file in the app's
 * files directory, and then passes the crash on to the previous handler.
 */
package com.lanlevio.platfrom.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃处理：把崩溃报告写到应用的 files 目录，再交给原来的处理器
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "MyCrashHandler";
    private static final MyCrashHandler instance = new MyCrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static MyCrashHandler getInstance() {
        return instance;
    }

    /**
     * Must run before any crash, because uncaughtException reads context to find the files
     * directory.
     */
    public void init(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init keeps the handler it replaced the first time, instead of handing crashes to itself.
        if (current != this) {
            defaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        // The time is formatted with a fixed locale, so reports look the same whatever the device
        // language.
        String report = "time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())
                + "\nthread: " + thread.getName() + "\n" + trace;
        Log.e(TAG, report);
        // Named by the current milliseconds, so each crash gets its own file instead of
        // overwriting an earlier one.
        File file = new File(context.getFilesDir(), "crash-" + System.currentTimeMillis() + ".log");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(report);
        } catch (IOException e) {
            Log.e(TAG, "crash report not written", e);
        }
        // Without a previous handler, the log line and the file are all that happens.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
