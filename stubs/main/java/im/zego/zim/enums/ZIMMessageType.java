// Stand-in for the ZEGO ZIM SDK (im.zego.zim): kinds of message.
package im.zego.zim.enums;

public enum ZIMMessageType {
    UNKNOWN(0), TEXT(1), COMMAND(2), MULTIPLE(10), IMAGE(11), FILE(12), AUDIO(13), VIDEO(14), BARRAGE(20), SYSTEM(30), REVOKE(31), TIPS(32), COMBINE(100), CUSTOM(200);

    private final int value;

    ZIMMessageType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of value, or UNKNOWN when there is none. */
    public static ZIMMessageType getZIMMessageType(int value) {
        for (ZIMMessageType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return UNKNOWN;
    }
}
