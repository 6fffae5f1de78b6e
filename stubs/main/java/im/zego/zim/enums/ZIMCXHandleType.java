// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCXHandleType, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMCXHandleType {
    ;

    private final int value;

    ZIMCXHandleType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
