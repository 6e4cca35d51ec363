package com.brinetra.apollo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the application context and the list of live activities.
 */
public class BrineTraApplication extends Application {

    private static BrineTraApplication instance;
    private static Context context;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public static BrineTraApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    /** Short alias of {@link #getContext()}. */
    public static Context b() {
        return context;
    }

    public static List<Activity> getActivities(BrineTraApplication application) {
        return application.activities;
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** Finishes every live activity and ends the process. */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
