// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageReceiptStatus, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMMessageReceiptStatus {
    NONE(0);

    private final int value;

    ZIMMessageReceiptStatus(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMMessageReceiptStatus getZIMMessageReceiptStatus(int value) {
        for (ZIMMessageReceiptStatus v : values()) {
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
