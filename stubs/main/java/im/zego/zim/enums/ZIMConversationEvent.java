// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMConversationEvent, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMConversationEvent {
    ;

    private final int value;

    ZIMConversationEvent(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMConversationEvent getZIMConversationEvent(int value) {
        for (ZIMConversationEvent v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
