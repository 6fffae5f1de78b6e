// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupBeInviteMode, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMGroupBeInviteMode {
    ;

    private final int value;

    ZIMGroupBeInviteMode(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMGroupBeInviteMode getZIMGroupBeInviteMode(int value) {
        for (ZIMGroupBeInviteMode v : values()) {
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
