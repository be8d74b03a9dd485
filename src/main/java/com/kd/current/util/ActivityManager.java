/*
 * One shared list of activities, created on the first getActivityManager call; putActivity adds an
 * activity and removeActivity takes it out.
 */
package com.kd.current.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, in the order they were opened.
 */
public class ActivityManager {

    private static ActivityManager activityManager;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getActivityManager() {
        if (activityManager == null) {
            activityManager = new ActivityManager();
        }
        return activityManager;
    }

    public void putActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // remove takes out only the first equal entry.
        activities.remove(activity);
    }
}
