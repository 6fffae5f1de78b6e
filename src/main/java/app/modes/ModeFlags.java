/*
 * Declares three integer mode values (0, 2 and 4) twice, once on the interface and once on the
 * ModeValues singleton that defaults exposes.
 */
package app.modes;

public interface ModeFlags {
    public static final int modeNone = 0;
    public static final int modeStrong = 4;
    public static final int modeWeak = 2;
    public static final ModeValues defaults = ModeValues.instance;

    public final class ModeValues {
        public static final ModeValues instance = new ModeValues();
        public static final int valueNone = 0;
        public static final int valueStrong = 4;
        public static final int valueWeak = 2;
    }
}
