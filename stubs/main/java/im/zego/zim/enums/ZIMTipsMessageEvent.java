// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMTipsMessageEvent, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMTipsMessageEvent {
    ;

    private final int value;

    ZIMTipsMessageEvent(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMTipsMessageEvent getZIMTipsMessageEvent(int value) {
        for (ZIMTipsMessageEvent v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
