/*
 * Keeps the application context and a stack of open activities in static fields, and starts
 * AppService once the application is created. Screens add themselves with pushActivity and drop
 * out with pullActivity. clearActivities, and exit through it, pop from the top and finish each
 * activity not already finishing, so the stack ends empty.
 */
package com.milavan.daimaniu.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.Stack;

/**
 * Holds the application context and the stack of open activities, and starts the shared services.
 */
public class DaimaniuApplication extends Application {

    private static Context sContext;

    private static final Stack<Activity> sActivities = new Stack<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        // PreferencesHelper reads this context in its constructor, so getContext returns null to
        // any caller that runs before this line.
        sContext = getApplicationContext();
        AppService.getInstance().initService();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void pushActivity(Activity activity) {
        sActivities.push(activity);
    }

    public static void pullActivity(Activity activity) {
        // Stack.remove drops the first matching entry and does nothing if the activity was never
        // pushed or was already popped by clearActivities.
        sActivities.remove(activity);
    }

    /**
     * Finishes every open activity.
     */
    public static void clearActivities() {
        while (!sActivities.isEmpty()) {
            Activity activity = sActivities.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void exit() {
        clearActivities();
    }
}
