// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMTipsMessageChangeInfoType, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMTipsMessageChangeInfoType {
    ;

    private final int value;

    ZIMTipsMessageChangeInfoType(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMTipsMessageChangeInfoType getZIMTipsMessageChangeInfoType(int value) {
        for (ZIMTipsMessageChangeInfoType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
