// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendApplicationType, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMFriendApplicationType {
    ;

    private final int value;

    ZIMFriendApplicationType(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMFriendApplicationType getZIMFriendApplicationType(int value) {
        for (ZIMFriendApplicationType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
