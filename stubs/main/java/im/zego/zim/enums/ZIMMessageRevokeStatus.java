// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageRevokeStatus, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMMessageRevokeStatus {
    UNKNOWN(0);

    private final int value;

    ZIMMessageRevokeStatus(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMMessageRevokeStatus getZIMMessageRevokeStatus(int value) {
        for (ZIMMessageRevokeStatus v : values()) {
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
