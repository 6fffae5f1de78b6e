// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupEnterType, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMGroupEnterType {
    ;

    private final int value;

    ZIMGroupEnterType(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMGroupEnterType getZIMGroupEnterType(int value) {
        for (ZIMGroupEnterType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
