// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMUserRelationType, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMUserRelationType {
    ;

    private final int value;

    ZIMUserRelationType(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMUserRelationType getZIMUserRelationType(int value) {
        for (ZIMUserRelationType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
