// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendListQueryConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMFriendListQueryConfig {
    public int count;
    public int nextFlag;
}
