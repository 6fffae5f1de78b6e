// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupAttributesUpdateAction, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMGroupAttributesUpdateAction {
    ;

    private final int value;

    ZIMGroupAttributesUpdateAction(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMGroupAttributesUpdateAction getZIMGroupAttributesUpdateAction(int value) {
        for (ZIMGroupAttributesUpdateAction v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
