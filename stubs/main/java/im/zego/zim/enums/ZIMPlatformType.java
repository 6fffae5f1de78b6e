// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMPlatformType, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMPlatformType {
    ;

    private final int value;

    ZIMPlatformType(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMPlatformType getZIMPlatformType(int value) {
        for (ZIMPlatformType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
