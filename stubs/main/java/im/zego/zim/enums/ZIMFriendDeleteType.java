// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendDeleteType, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMFriendDeleteType {
    ;

    private final int value;

    ZIMFriendDeleteType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
