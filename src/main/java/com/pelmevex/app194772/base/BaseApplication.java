/*
 * Two static activity lists are kept here, and the lifecycle callbacks registered in onCreate keep
 * them in step with the real screens. liveActivities grows on every create and shrinks on every
 * destroy. list holds only what addActivity registered, and destroyed activities are pruned from
 * it too. Both lists are static, so they outlive any single screen. Both are read and changed
 * without locking, so they are meant to be used from the main thread where the lifecycle callbacks
 * run.
 */
package com.pelmevex.app194772.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: keeps the application context for code that has no screen at hand, the
 * list of form screens that a finished payment closes, and every live activity so the app can be
 * exited from anywhere. Outside SDKs are initialised by the screens that use them.
 */
public class BaseApplication extends Application {

    private static Context context;

    /**
     * Screens registered with addActivity while a payment flow runs (sign-up, join, director and
     * renewal forms, the pay screen). AppPayResult closes them all through finishActivity().
     */
    public static List<Activity> list = new ArrayList<>();

    /**
     * Every activity between its onCreate and onDestroy, in creation order; Tool.exitApp()
     * finishes them all.
     */
    private static final List<Activity> liveActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext() returns null until this line has run.
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appended, so the list stays in creation order, which finishAllActivity relies on
                // to close the newest screen first.
                liveActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                liveActivities.remove(activity);
                // Also pruned here, so a form closed by the user rather than by finishActivity is
                // not kept and finished again later.
                list.remove(activity);
            }
        });
    }

    /**
     * The application context, set in onCreate.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Registers a screen to be closed by the next finishActivity().
     */
    public static void addActivity(Activity activity) {
        list.add(activity);
    }

    /**
     * Finishes every registered screen and empties the list.
     */
    public static void finishActivity() {
        // The loop works on a copy, so the iteration does not depend on list changing. Clearing
        // first means a screen registered while these finish goes into a fresh list and waits for
        // the next call.
        List<Activity> registered = new ArrayList<>(list);
        list.clear();
        for (Activity activity : registered) {
            activity.finish();
        }
    }

    /**
     * Finishes every live activity, newest first, which leaves the app. Used by Tool.exitApp().
     */
    public static void finishAllActivity() {
        // Works on a snapshot. The loop runs backwards over creation order: with live [Main, Form,
        // Pay] it finishes Pay, then Form, then Main.
        List<Activity> live = new ArrayList<>(liveActivities);
        for (int i = live.size() - 1; i >= 0; i--) {
            live.get(i).finish();
        }
    }
}
