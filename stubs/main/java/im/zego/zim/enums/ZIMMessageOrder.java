// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageOrder, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMMessageOrder {
    ;

    private final int value;

    ZIMMessageOrder(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
