// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupVerifyInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupBeInviteMode;
import im.zego.zim.enums.ZIMGroupInviteMode;
import im.zego.zim.enums.ZIMGroupJoinMode;

public class ZIMGroupVerifyInfo {
    public ZIMGroupBeInviteMode beInviteMode;
    public ZIMGroupInviteMode inviteMode;
    public ZIMGroupJoinMode joinMode;
}
