// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendRelationCheckType, with only the constants and lookups the SDK's converters (ZIMCovert) use.
package im.zego.zim.enums;

public enum ZIMFriendRelationCheckType {
    BOTH(0);

    private final int value;

    ZIMFriendRelationCheckType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
