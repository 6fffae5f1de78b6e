// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendRelationInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMUserRelationType;

public class ZIMFriendRelationInfo {
    public ZIMUserRelationType type;
    public String userID = "";
}
