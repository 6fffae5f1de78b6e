// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupInviteMode, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMGroupInviteMode {
    ;

    private final int value;

    ZIMGroupInviteMode(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMGroupInviteMode getZIMGroupInviteMode(int value) {
        for (ZIMGroupInviteMode v : values()) {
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
