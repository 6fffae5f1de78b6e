package inspect;

import app.strings.StringProvider;

/**
 * Stand-in for the app maker's debug inspector (not in the tree, not served), which the main
 * process configures, starts and registers as the string provider of ResourceStrings. Without the
 * inspector's tooling it overrides no text: every string comes from the app's resources.
 */
public final class DebugInspector implements StringProvider {

    private boolean started;

    public void configure() {
        started = false;
    }

    public void start() {
        started = true;
    }


    @Override
    public void initialize() {
    }

    @Override
    public void release() {
        started = false;
    }

    @Override
    public String getString(int id) {
        return null;
    }

    @Override
    public String format(int id, Object... args) {
        return null;
    }
}
