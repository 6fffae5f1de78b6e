// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendApplicationState, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMFriendApplicationState {
    ;

    private final int value;

    ZIMFriendApplicationState(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMFriendApplicationState getZIMFriendApplicationState(int value) {
        for (ZIMFriendApplicationState v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
