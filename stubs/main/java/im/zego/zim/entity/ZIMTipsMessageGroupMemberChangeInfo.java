// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMTipsMessageGroupMemberChangeInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMTipsMessageChangeInfoType;

public class ZIMTipsMessageGroupMemberChangeInfo extends ZIMTipsMessageChangeInfo {
    public ZIMTipsMessageChangeInfoType type;
    public int memberRole;
    public long muteExpiredTime;
}
