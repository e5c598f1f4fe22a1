/*
 * Android helpers in two groups. The static ones find the current process name, test whether a
 * named service is running and send media-scanner broadcasts. The instance ones live on one object
 * built around the application context: permission checks, app label, contact name lookup, version
 * info and disabling copy and paste on an EditText. getInstance must first be called with a
 * non-null context before any instance method can be reached, and the first context passed wins.
 * Most failures are caught and reported through printStackTrace or Logger instead of being thrown.
 */
package com.landanex.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

public class AppUtils {
    
    private Context mContext;
    
    /**
     * Lazily created by getInstance and then shared by every caller.
     */
    private static AppUtils instance;
    
    private AppUtils(Context context) {
        // Keeps the application context, so the shared instance does not hold whichever Activity
        // or Service was passed in.
        mContext = context.getApplicationContext();
    }
    
    /**
     * Finds this process by matching its pid against the running process list and returns that
     * entry's name.
     */
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        // Reached when no running process entry carries this pid.
        return "";
    }
    
    public static AppUtils getInstance(Context context) {
        // A null context before the first creation returns null; once created, later contexts are
        // ignored. The check is not synchronized.
        if (instance == null && context != null) {
            instance = new AppUtils(context);
        }
        return instance;
    }
    
    public static boolean isServiceRunning(Application app, String serviceName) {
        ActivityManager myManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for as many entries as the system will return.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);
        if (runningService == null || runningService.size() == 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            // serviceName must be the fully qualified class name; a simple name never matches.
            if (runningService.get(i).service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }
    
    public static void scanDirAsync(Context ctx, String dir) {
        // listFiles returns null when dir is not a readable directory, and then nothing is
        // scanned.
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only direct child files are scanned; subdirectories are skipped, not walked.
            if (file.isFile()) {
                scanFileAsync(ctx, file.getAbsolutePath());
            }
        }
    }
    
    public static void scanFileAsync(Context ctx, String filePath) {
        // One media-scanner broadcast per file; sendBroadcast returns at once, without waiting for
        // the scan.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        ctx.sendBroadcast(scanIntent);
    }
    
    // Disables the insertion and selection handles through the hidden Editor fields
    private void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);
            
            // The Editor class is hidden, so it is loaded by name to read its private fields.
            Class<?> editorClass = Class.forName("android.widget.Editor");
            
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);
            
            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
    
    /**
     * Asks the package manager whether this app's own package holds the permission; only
     * PERMISSION_GRANTED gives true.
     */
    public boolean checkPermissions(String permission) {
        PackageManager pm = mContext.getPackageManager();
        return (PackageManager.PERMISSION_GRANTED == pm.checkPermission(permission, mContext.getPackageName()));
    }
    
    /**
     * Three measures block text selection: a long-click listener that consumes the press, a touch
     * listener that turns the handles off again on every touch down, and an action mode callback
     * that refuses to open the cut/copy/paste toolbar. A null EditText is ignored.
     */
    public void disableCopyAndPaste(EditText editText) {
        if (editText == null) {
            return;
        }
        try {
            final View.OnLongClickListener listener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so it never starts text selection.
                    return true;
                }
            };
            editText.setOnLongClickListener(listener);
            editText.setLongClickable(false);
            
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Runs on every touch down, so the handles are switched off before any
                        // selection can begin.
                        setInsertionDisabled(editText);
                    }
                    // Returning false lets normal touch handling continue, so focus, cursor
                    // placement and typing still work.
                    return false;
                }
            });
            
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning false from onCreateActionMode cancels the action mode, so the
                    // selection toolbar never appears.
                    return false;
                }
                
                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
                
                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
                
                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Walks the running processes to find this pid, then returns the label from the application
     * info. Returns null when no entry matches; a failed label lookup is logged and the loop goes
     * on.
     */
    public String getAppName() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            try {
                if (appProcess.pid == pid) {
                    PackageManager pm = mContext.getPackageManager();
                    ApplicationInfo ai = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                    return pm.getApplicationLabel(ai).toString();
                }
            } catch (Exception e) {
                Logger.e("exception", e.toString());
            }
        }
        return null;
    }
    
    /**
     * Returns the display name of the first contact matching the number, or the number itself when
     * there is no match or the query fails.
     */
    public String getContactNameByPhoneNumber(String number) {
        String ret = number;
        Cursor c = null;
        try {
            // The number is URI-encoded so characters such as '+' or spaces survive as one path
            // segment of the PhoneLookup filter URI.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            String[] retColumns = {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.TYPE, ContactsContract.PhoneLookup.LABEL};
            // " LIMIT 1" is appended to the sort order to ask the provider for a single row.
            c = mContext.getContentResolver().query(uri, retColumns, null, null, ContactsContract.PhoneLookup.DISPLAY_NAME + " LIMIT 1");
            // Without contacts read permission the query throws, and the catch leaves ret as the
            // number, e.g. "12345" returns "12345".
            if (c.moveToNext()) {
                ret = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closed in finally, so the cursor is released on every path, including a thrown
            // lookup.
            if (c != null) {
                c.close();
            }
        }
        return ret;
    }
    
    public String getPackageName() {
        return mContext.getPackageName();
        
    }
    
    public String getVersionCode() {
        // "0" stays when the package lookup throws; a null context gives "".
        String ret = "0";
        try {
            if (mContext == null) {
                Logger.e("getVersionCode", "context is null");
                ret = "";
            } else {
                // The integer version code is turned into text, e.g. 12 becomes "12".
                ret = String.valueOf(mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode);
            }
        } catch (Exception e) {
            Logger.e("exception", e.toString());
        }
        
        return ret;
    }
    
    public String getVersionName() {
        String ret = "";
        try {
            if (mContext == null) {
                Logger.e("getVersionName", "context is null");
            } else {
                ret = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
                // A null or empty versionName is normalized to "", so callers never get null from
                // a successful lookup.
                if (ret != null && ret.length() > 0) {
                
                } else {
                    ret = "";
                }
            }
        } catch (Exception e) {
            Logger.e("exception", e.toString());
        }
        
        return ret;
    }
}
