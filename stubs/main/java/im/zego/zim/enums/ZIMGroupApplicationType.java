// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupApplicationType, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMGroupApplicationType {
    ;

    private final int value;

    ZIMGroupApplicationType(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMGroupApplicationType getZIMGroupApplicationType(int value) {
        for (ZIMGroupApplicationType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
