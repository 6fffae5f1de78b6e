// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendDeleteConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMFriendDeleteType;

public class ZIMFriendDeleteConfig {
    public ZIMFriendDeleteType type;
}
