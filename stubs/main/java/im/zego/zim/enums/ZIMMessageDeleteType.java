// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageDeleteType, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMMessageDeleteType {
    ;

    private final int value;

    ZIMMessageDeleteType(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMMessageDeleteType getZIMMessageDeleteType(int value) {
        for (ZIMMessageDeleteType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
