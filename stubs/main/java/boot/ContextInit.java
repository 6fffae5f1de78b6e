package boot;

import android.app.Application;

/**
 * Stand-in for the context bootstrap of the app maker's base library (not in the tree, not served):
 * IxrotorApplication hands it the application first thing in onCreate. It keeps the application.
 */
public final class ContextInit {

    private static Application application;

    private ContextInit() {
    }

    public static void init(Application app) {
        application = app;
    }
}
