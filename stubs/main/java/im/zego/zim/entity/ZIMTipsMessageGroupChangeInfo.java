// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMTipsMessageGroupChangeInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMTipsMessageChangeInfoType;

public class ZIMTipsMessageGroupChangeInfo extends ZIMTipsMessageChangeInfo {
    public ZIMTipsMessageChangeInfoType type;
    public int groupDataFlag;
    public String groupAvatarUrl = "";
    public String groupName = "";
    public String groupNotice = "";
    public ZIMGroupMuteInfo groupMutedInfo;
}
