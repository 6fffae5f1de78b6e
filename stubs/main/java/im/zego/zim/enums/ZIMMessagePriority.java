// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessagePriority, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMMessagePriority {
    UNKNOWN(0);

    private final int value;

    ZIMMessagePriority(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
