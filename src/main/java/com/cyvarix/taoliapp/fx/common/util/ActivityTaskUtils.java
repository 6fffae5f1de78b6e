/*
 * Brings this app's tasks to the foreground by scanning running tasks, or sends an activity's task
 * to the background.
 */
package com.cyvarix.taoliapp.fx.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityTaskUtils {

    /**
     * 将后台Activity切换到前台
     */
    public void moveTaskToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only up to 100 tasks are scanned, and on recent Android versions this call reports just
        // the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : taskInfos) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(info.id, 0);
            }
        }
    }

    public void moveTaskToBack(Activity activity) {
        // true moves the task back even when the activity is not its root; a null activity is
        // ignored.
        if (activity != null) activity.moveTaskToBack(true);
    }
}
