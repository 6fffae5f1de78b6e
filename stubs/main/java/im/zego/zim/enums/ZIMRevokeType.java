// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMRevokeType, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMRevokeType {
    UNKNOWN(0);

    private final int value;

    ZIMRevokeType(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMRevokeType getZIMRevokeType(int value) {
        for (ZIMRevokeType v : values()) {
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
