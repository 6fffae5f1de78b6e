package device;

/**
 * Stand-in for the device setup of the app maker's base library (not in the tree, not served),
 * which the main process runs once at start. There is no device service here; it only marks the
 * setup as done.
 */
public final class DeviceSetup {

    private static boolean done;

    private DeviceSetup() {
    }

    public static void setup() {
        done = true;
    }
}
