// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMRoomAttributesSetConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMRoomAttributesSetConfig {
    public boolean isForce;
    public boolean isDeleteAfterOwnerLeft;
    public boolean isUpdateOwner;
}
