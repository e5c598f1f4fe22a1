/*
 * Resets the app's resource density to the device's initial display density, read by reflection
 * through the hidden WindowManagerGlobal window manager service. getDefaultDisplayDensity returns
 * -1 on any reflective failure, and setDefaultDisplay then leaves the configuration alone. It acts
 * only on API levels above 23.
 */
package com.landanex.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import java.lang.reflect.Method;

public class DisplayUtil {
    private static final String TAG = "DisplayUtil";

    // Reads the initial display density through the hidden WindowManagerGlobal service
    public static int getDefaultDisplayDensity() {
        try {
            Class<?> wmgCl = Class.forName("android.view.WindowManagerGlobal");
            Method mtd1 = wmgCl.getMethod("getWindowManagerService");
            mtd1.setAccessible(true);
            // getWindowManagerService is static, so invoke ignores the receiver argument.
            Object wms = mtd1.invoke(wmgCl);

            Method mtd2 = wms.getClass().getMethod("getInitialDisplayDensity", int.class);
            mtd2.setAccessible(true);
            // The boxed Integer from invoke is unboxed; DEFAULT_DISPLAY asks for the built-in
            // display.
            return (int) mtd2.invoke(wms, Display.DEFAULT_DISPLAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;

    }

    public static void setDefaultDisplay(Context context) {
        // M is API 23, so this runs on 24 and later only.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Configuration origConfig = context.getResources().getConfiguration();
            int density = getDefaultDisplayDensity();
            // Skips the update when the reflective lookup failed and gave -1.
            if (density <= 0) {
                return;
            }
            origConfig.densityDpi = density;
            // Example: with a current density of 480 and an initial density of 420, the resources
            // then report densityDpi 420.
            context.getResources().updateConfiguration(origConfig, context.getResources().getDisplayMetrics());
        }
    }

}
