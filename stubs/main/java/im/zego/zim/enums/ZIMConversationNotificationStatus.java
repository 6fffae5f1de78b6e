// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMConversationNotificationStatus, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMConversationNotificationStatus {
    UNKNOWN(0);

    private final int value;

    ZIMConversationNotificationStatus(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMConversationNotificationStatus getZIMConversationNotificationStatus(int value) {
        for (ZIMConversationNotificationStatus v : values()) {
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
