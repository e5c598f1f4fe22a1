package com.health.videoplaysdk.util;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Files of the SDK: downloaded course archives are unpacked into the video dir, and the player
 * reads each node's videos, images and audio from there (the resource dir is the same place).
 */
public final class FileUtil {
    private FileUtil() {
    }

    private static File baseDir() {
        Context c = AppContext.getContext();
        File ext = c.getExternalFilesDir(null);
        return ext != null ? ext : c.getFilesDir();
    }

    public static String getVideoDir() {
        File dir = new File(baseDir(), "health_video");
        if (!dir.exists()) dir.mkdirs();
        return dir.getPath();
    }

    public static String getResourceDir() {
        return getVideoDir();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }

    /** The last path segment of the URL, used as the archive's cache name. */
    public static String fileNameFromUrl(String url) {
        return StringUtils.getFileName(url);
    }

    public static File getCacheFile(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }

    public static File getFile(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) file.delete();
    }

    public static void deleteDir(String path) {
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) deleteRecursively(c);
        }
        f.delete();
    }

    /** Free space of the app's storage in MB. */
    public static long getAvailableStorage() {
        StatFs fs = new StatFs(baseDir().getPath());
        return fs.getAvailableBytes() / (1024 * 1024);
    }

    /**
     * Unpacks the archive into dir. False when the file is not a readable zip or holds no entry.
     */
    public static boolean verifyZip(File zip, String dir) {
        int count = 0;
        try (ZipFile zf = new ZipFile(zip)) {
            java.util.Enumeration<? extends ZipEntry> en = zf.entries();
            while (en.hasMoreElements()) {
                ZipEntry e = en.nextElement();
                File out = new File(dir, e.getName());
                if (!out.getCanonicalPath().startsWith(new File(dir).getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zf.getInputStream(e); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                }
                count++;
            }
        } catch (Exception e) {
            return false;
        }
        return count > 0;
    }
}
