package com.brinetra.apollo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.startup.LoginConflictWatcher;
import app.startup.SdkInitCallback;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the application context and the list of live activities, and starts the
 * X5 web view core, crash reporting, push and the logger.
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
        registerActivityLifecycleCallbacks(new LoginConflictWatcher(this));
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        QbSdk.initX5Environment(this, new SdkInitCallback(this));
        // Crash reports go to the address of the bugly_server_url setting.
        CrashReport.setServerUrl(getString(R.string.bugly_server_url));
        CrashReport.initCrashReport(this, getString(R.string.bugly_app_id), debug);
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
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
