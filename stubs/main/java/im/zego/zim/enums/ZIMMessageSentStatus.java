// Stand-in for the ZEGO ZIM SDK (im.zego.zim): where a sent message stands.
package im.zego.zim.enums;

public enum ZIMMessageSentStatus {
    SENDING(0), SUCCESS(1), FAILED(2);

    private final int value;

    ZIMMessageSentStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of value, or SENDING when there is none. */
    public static ZIMMessageSentStatus getZIMMessageSentStatus(int value) {
        for (ZIMMessageSentStatus v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return SENDING;
    }
}
