// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallInvitationMode, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMCallInvitationMode {
    ;

    private final int value;

    ZIMCallInvitationMode(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMCallInvitationMode getZIMCallInvitationMode(int value) {
        for (ZIMCallInvitationMode v : values()) {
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
