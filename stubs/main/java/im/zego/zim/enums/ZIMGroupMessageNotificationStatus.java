// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupMessageNotificationStatus, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMGroupMessageNotificationStatus {
    ;

    private final int value;

    ZIMGroupMessageNotificationStatus(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMGroupMessageNotificationStatus getZIMGroupMessageNotificationStatus(int value) {
        for (ZIMGroupMessageNotificationStatus v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
