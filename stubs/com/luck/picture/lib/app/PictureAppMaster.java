// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.app;

import android.content.Context;

/** Holds the application context, taken from the first PictureSelector.create. */
public class PictureAppMaster {
    private static final PictureAppMaster INSTANCE = new PictureAppMaster();
    private Context appContext;

    public static PictureAppMaster getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        if (appContext == null && context != null) appContext = context.getApplicationContext();
    }
}
