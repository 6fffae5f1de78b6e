// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupMuteMode, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMGroupMuteMode {
    ;

    private final int value;

    ZIMGroupMuteMode(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMGroupMuteMode getZIMGroupMuteMode(int value) {
        for (ZIMGroupMuteMode v : values()) {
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
