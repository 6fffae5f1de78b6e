package monitor;

import android.app.Application;

/**
 * Stand-in for the app maker's performance and crash monitor (not in the tree, not served), which
 * IxrotorApplication attaches in attachBaseContext. There is no monitoring service here: attaching
 * records the application and reports nothing anywhere.
 */
public final class AppMonitor {

    private static Application attached;

    private AppMonitor() {
    }

    public static void attach(Application application) {
        attached = application;
    }
}
