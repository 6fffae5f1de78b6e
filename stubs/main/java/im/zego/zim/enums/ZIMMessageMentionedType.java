// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageMentionedType, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMMessageMentionedType {
    ;

    private final int value;

    ZIMMessageMentionedType(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMMessageMentionedType getZIMMessageMentionedType(int value) {
        for (ZIMMessageMentionedType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }

    public int value() {
        return value;
    }
}
