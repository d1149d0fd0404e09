/*
 * Keeps an ordered list of live activities, fed only by the lifecycle callbacks below. A create or
 * resume moves an activity to the end of the list, and a destroy removes it. The last entry is
 * therefore the activity most recently created or resumed that is still alive. getTopActivity
 * reads that end, finishActivity walks the list, and startActivity launches from the top entry or
 * from the application context when the list is empty.
 */
package com.iflytek.ichang.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.selnotro.mi.wallpaper.IchangApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, newest last, so that code without a screen at hand can reach the
 * top one, finish a kind of screen, or open a new one.
 */
public final class ActivityNavigator implements Application.ActivityLifecycleCallbacks {

    /**
     * One shared instance, so every caller reads and changes the same list.
     */
    private static final ActivityNavigator INSTANCE = new ActivityNavigator();

    /**
     * Ordered from oldest to newest by the last create or resume; every add follows a remove, so
     * an activity appears at most once.
     */
    private final List<Activity> activities = new ArrayList<Activity>();

    public static ActivityNavigator getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        // Null when no activity is tracked, for example before the first onActivityCreated or
        // after every tracked activity was destroyed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Class<? extends Activity> cls) {
        // Loops over a copy, so the list can change while the loop is running without breaking the
        // iteration.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            // The class must match exactly: an instance of a subclass of cls is not finished.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /**
     * Opens cls from the top activity (or the application), with extras; finishTop closes the top one.
     */
    public void startActivity(Class<? extends Activity> cls, boolean finishTop, Bundle extras, Integer flags) {
        Activity top = getTopActivity();
        Intent intent = new Intent(top != null ? top : IchangApplication.getContext(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag is added
        // only when no activity is at hand.
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (flags != null) {
            intent.addFlags(flags);
        }
        if (top != null) {
            top.startActivity(intent);
            // The top activity is finished after it starts the new screen, so the launch still
            // comes from a live activity.
            if (finishTop) {
                top.finish();
            }
        } else {
            IchangApplication.getContext().startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing before adding moves an existing entry to the end, not into a second slot.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming an older screen, such as after the one above it closed, makes it the top again.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only destruction drops an entry; paused and stopped activities stay in the list.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
