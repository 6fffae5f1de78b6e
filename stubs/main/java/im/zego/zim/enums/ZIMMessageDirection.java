// Stand-in for the ZEGO ZIM SDK (im.zego.zim): whether a message was sent or received.
package im.zego.zim.enums;

public enum ZIMMessageDirection {
    SEND(0), RECEIVE(1);

    private final int value;

    ZIMMessageDirection(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of value, or SEND when there is none. */
    public static ZIMMessageDirection getZIMMessageDirection(int value) {
        for (ZIMMessageDirection v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return SEND;
    }
}
