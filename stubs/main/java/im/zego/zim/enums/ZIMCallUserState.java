// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallUserState, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMCallUserState {
    ;

    private final int value;

    ZIMCallUserState(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMCallUserState getZIMCallUserState(int value) {
        for (ZIMCallUserState v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
