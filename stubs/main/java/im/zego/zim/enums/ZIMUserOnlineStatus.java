// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMUserOnlineStatus, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMUserOnlineStatus {
    ;

    private final int value;

    ZIMUserOnlineStatus(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMUserOnlineStatus getZIMUserOnlineStatus(int value) {
        for (ZIMUserOnlineStatus v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
