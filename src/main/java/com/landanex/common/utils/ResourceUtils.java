package com.landanex.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.landanex.common.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 资源读取：字符串、颜色、图片、数组与 assets 文件
 */
public final class ResourceUtils {
    private static Context sContext;

    private ResourceUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static Context context() {
        return sContext != null ? sContext : BaseApplication.instance;
    }

    public static Resources getResources() {
        return context().getResources();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return context().getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    /** Null for id 0: a mode placeholder or a mode without a background has none. */
    public static Drawable getDrawable(int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(context(), resId);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int[] getIntArray(int resId) {
        return getResources().getIntArray(resId);
    }

    /** A bitmap from assets, or null when the file is missing or no image. */
    public static Bitmap getAssetsBitmap(String path) {
        try (InputStream in = context().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** A UTF-8 text file from assets, or "" when it is missing. */
    public static String readStringFromAssets(String path) {
        try (InputStream in = context().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
