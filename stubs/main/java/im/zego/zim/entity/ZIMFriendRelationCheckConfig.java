// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendRelationCheckConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMFriendRelationCheckType;

public class ZIMFriendRelationCheckConfig {
    public ZIMFriendRelationCheckType type;
}
