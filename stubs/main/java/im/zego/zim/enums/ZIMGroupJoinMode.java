// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupJoinMode, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMGroupJoinMode {
    ;

    private final int value;

    ZIMGroupJoinMode(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMGroupJoinMode getZIMGroupJoinMode(int value) {
        for (ZIMGroupJoinMode v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }

    public int value() {
        return value;
    }
}
