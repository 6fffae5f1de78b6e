// Stand-in for MobSDK tools (com.mob.tools): a page run inside a host activity, with the activity's lifecycle calls.
package com.mob.tools;

import android.app.Activity;
import android.content.Context;

public class FakeActivity {
    protected Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Called before the page closes; true keeps it open. */
    public boolean onFinish() {
        return false;
    }

    public final void finish() {
        if (!onFinish() && activity != null) {
            activity.finish();
        }
    }
}
