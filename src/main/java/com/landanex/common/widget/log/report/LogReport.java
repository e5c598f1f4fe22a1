package com.landanex.common.widget.log.report;

import android.content.Context;

import com.landanex.common.widget.log.report.save.ISave;
import com.landanex.common.widget.log.report.save.imp.CommonLogWriter;
import com.landanex.common.widget.log.report.save.imp.LogWriter;
import com.landanex.common.widget.log.report.save.imp.OemLogWriter;
import com.landanex.common.widget.log.report.save.imp.R6LogWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sets up the log files: the folder they go in (logFilePath, its "Log" subfolder holds the
 * files), the saver behind every log writer and the most the files may take up.
 */
public class LogReport {
    public static final LogReport instance = new LogReport();

    private long cacheSize = 30L * 1024 * 1024;
    private ISave logSaver;
    private String logFilePath;

    private LogReport() {
    }

    public static LogReport getInstance() {
        return instance;
    }

    public LogReport setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
        return this;
    }

    public LogReport setLogSaver(ISave logSaver) {
        this.logSaver = logSaver;
        return this;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public String getLogFilePath() {
        return logFilePath;
    }

    public void init(Context context) {
        if (logFilePath == null) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) dir = context.getFilesDir();
            logFilePath = dir.getAbsolutePath() + File.separator + "LogReport";
        }
        if (logSaver != null) {
            LogWriter.Companion.getInstance().init(logSaver);
            CommonLogWriter.Companion.getInstance().init(logSaver);
            OemLogWriter.Companion.getInstance().init(logSaver);
            R6LogWriter.Companion.getInstance().init(logSaver);
        }
        trimCache();
    }

    /** Deletes the oldest log files until the "Log" folder fits in the cache size. */
    void trimCache() {
        List<File> files = new ArrayList<>();
        collect(new File(logFilePath, "Log"), files);
        long total = 0;
        for (File f : files) total += f.length();
        Collections.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : files) {
            if (total <= cacheSize) break;
            total -= f.length();
            f.delete();
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] list = dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) collect(f, out);
            else out.add(f);
        }
    }
}
