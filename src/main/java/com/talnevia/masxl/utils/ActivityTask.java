package com.talnevia.masxl.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的 Activity
 */
public class ActivityTask {
    private static ActivityTask instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTask getInstance() {
        if (instance == null) {
            instance = new ActivityTask();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * A link opened from outside starts the app only when none of its screens is open.
     */
    public boolean isOpenInStallLaunchApk() {
        return activities.isEmpty();
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
