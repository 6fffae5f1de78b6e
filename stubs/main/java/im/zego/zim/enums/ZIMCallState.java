// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallState, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMCallState {
    ;

    private final int value;

    ZIMCallState(int value) {
        this.value = value;
    }

    /** The constant of value, or null when there is none. */
    public static ZIMCallState getZIMCallState(int value) {
        for (ZIMCallState v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
