// Stand-in for the ZEGO ZIM SDK (im.zego.zim): kinds of conversation.
package im.zego.zim.enums;

public enum ZIMConversationType {
    UNKNOWN(-1), PEER(0), ROOM(1), GROUP(2);

    private final int value;

    ZIMConversationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of value, or UNKNOWN when there is none. */
    public static ZIMConversationType getZIMConversationType(int value) {
        for (ZIMConversationType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return UNKNOWN;
    }
}
