// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupApplicationInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupApplicationState;
import im.zego.zim.enums.ZIMGroupApplicationType;

public class ZIMGroupApplicationInfo {
    public ZIMGroupInfo groupInfo;
    public ZIMUserInfo applyUser;
    public ZIMGroupApplicationType type;
    public ZIMGroupApplicationState state;
    public long createTime;
    public long updateTime;
    public String wording = "";
    public ZIMGroupMemberSimpleInfo operatedUser;
}
