// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupAdvancedConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupBeInviteMode;
import im.zego.zim.enums.ZIMGroupInviteMode;
import im.zego.zim.enums.ZIMGroupJoinMode;
import java.util.HashMap;

public class ZIMGroupAdvancedConfig {
    public String groupNotice = "";
    public HashMap<String,String> groupAttributes = new HashMap<>();
    public int maxMemberCount;
    public ZIMGroupJoinMode joinMode;
    public ZIMGroupInviteMode inviteMode;
    public ZIMGroupBeInviteMode beInviteMode;
}
