package core;

import android.app.Application;

/**
 * Stand-in for the per-process initializer of the app maker's base library (not in the tree, not
 * served), run by IxrotorApplication in every process before the locale is read. It remembers
 * which application (process) it was initialized for.
 */
public final class ProcessInitializer {

    private static final ProcessInitializer INSTANCE = new ProcessInitializer();

    private Application application;

    private ProcessInitializer() {
    }

    public static ProcessInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        application = app;
    }
}
