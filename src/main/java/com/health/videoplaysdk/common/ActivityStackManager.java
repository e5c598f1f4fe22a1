package com.health.videoplaysdk.common;

import android.app.Activity;

import java.util.Stack;

/**
 * The SDK's open activities, newest on top: BaseActivity adds itself in onCreate and removes
 * itself on back and on destroy; a screen that is done closes through finishActivity.
 */
public final class ActivityStackManager {
    private static ActivityStackManager sInstance;
    private final Stack<Activity> mActivities = new Stack<>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getInstance() {
        if (sInstance == null) sInstance = new ActivityStackManager();
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.push(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Takes the activity off the stack and finishes it, unless it is already finishing. */
    public void finishActivity(Activity activity) {
        removeActivity(activity);
        if (activity != null && !activity.isFinishing()) activity.finish();
    }
}
