// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendApplicationInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMFriendApplicationState;
import im.zego.zim.enums.ZIMFriendApplicationType;

public class ZIMFriendApplicationInfo {
    public ZIMUserInfo applyUser;
    public String wording = "";
    public long updateTime;
    public long createTime;
    public ZIMFriendApplicationType type;
    public ZIMFriendApplicationState state;
}
