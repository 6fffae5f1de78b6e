/*
 * Shared registry of activities: pushing one finishes every other unfinished activity already
 * listed, then adds it, and push and remove serialise on one lock.
 */
package app.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public List<Activity> activities = new ArrayList<>(1);

    public static final ActivityStack INSTANCE = new ActivityStack();

    public static final Object LOCK = new Object();

    /**
     * Entries finished here stay in the list until remove is called for them.
     */
    public void push(Activity activity) {
        synchronized (LOCK) {
            for (Activity ac : activities) {
                if (ac != null && ac != activity && !ac.isFinishing()) {
                    ac.finish();
                }
            }
            activities.add(activity);
        }
    }

    public void remove(Activity activity) {
        synchronized (LOCK) {
            activities.remove(activity);
        }
    }

}
