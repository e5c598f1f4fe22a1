package com.landanex.common.widget.log.report.save.imp;

import android.content.Context;

import com.landanex.common.widget.log.report.LogReport;
import com.landanex.common.widget.log.report.save.ISave;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Appends log lines to one file a day under LogReport's folder ("Log/app", "Log/common",
 * "Log/deviceLog/..."), on a background thread, and writes an uncaught crash to "Log/crash"
 * before the previous handler runs.
 */
public class CrashWriter implements ISave {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CrashWriter(Context context) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            append("crash", "crash", thread.getName() + "\n" + sw);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    @Override
    public void writeLog(String tag, String content) {
        write("app", tag, content);
    }

    @Override
    public void writeCommonLog(String tag, String content) {
        write("common", tag, content);
    }

    @Override
    public void writeS7DeviceLog(String tag, String content) {
        write("deviceLog/Wear/Watch/S7", tag, content);
    }

    @Override
    public void writeOemLog(String tag, String deviceMac, String deviceName, String content) {
        write("deviceLog/" + safe(deviceName) + "_" + safe(deviceMac), tag, content);
    }

    @Override
    public void writeR6Log(String tag, String deviceName, String content) {
        write("deviceLog/R6/" + safe(deviceName), tag, content);
    }

    private static String safe(String name) {
        return name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "");
    }

    private void write(String folder, String tag, String content) {
        executor.execute(() -> append(folder, tag, content));
    }

    private static synchronized void append(String folder, String tag, String content) {
        String root = LogReport.getInstance().getLogFilePath();
        if (root == null) return;
        Date now = new Date();
        File dir = new File(root + File.separator + "Log" + File.separator + folder);
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        try (FileWriter w = new FileWriter(file, true)) {
            w.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                    + " " + tag + ": " + content + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
