// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMRoomAttributesUpdateAction, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMRoomAttributesUpdateAction {
    ;

    private final int value;

    ZIMRoomAttributesUpdateAction(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMRoomAttributesUpdateAction getZIMRoomAttributesUpdateAction(int value) {
        for (ZIMRoomAttributesUpdateAction v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
