// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupApplicationState, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMGroupApplicationState {
    ;

    private final int value;

    ZIMGroupApplicationState(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMGroupApplicationState getZIMGroupApplicationState(int value) {
        for (ZIMGroupApplicationState v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
