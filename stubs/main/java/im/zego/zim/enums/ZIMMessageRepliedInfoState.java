// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageRepliedInfoState, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMMessageRepliedInfoState {
    ;

    private final int value;

    ZIMMessageRepliedInfoState(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMMessageRepliedInfoState getZIMMessageRepliedInfoState(int value) {
        for (ZIMMessageRepliedInfoState v : values()) {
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
