package com.sylador.creditcard.system;

import android.app.Activity;
import android.os.Process;

import java.util.Stack;

/**
 * Keeps the activities that registered themselves, so the app can close them together.
 */
public class ActivityStack {
    private static ActivityStack instance;
    private Stack<Activity> activities = new Stack<Activity>();

    private ActivityStack() {
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public synchronized void add(Activity activity) {
        activities.push(activity);
    }

    /** Drops the newest finishing activity (the one being destroyed), else the activity added last. */
    public synchronized void remove() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != null && activity.isFinishing()) {
                activities.remove(i);
                return;
            }
        }
        if (!activities.isEmpty()) {
            activities.pop();
        }
    }

    /** Finishes every recorded activity and forgets them. */
    public synchronized void finishAllActivities() {
        while (!activities.isEmpty()) {
            Activity activity = activities.pop();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Ends the app's process through the platform (never System.exit). */
    public void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
