// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupFullInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;
import java.util.HashMap;

public class ZIMGroupFullInfo {
    public HashMap<String,String> groupAttributes = new HashMap<>();
    public String groupAlias = "";
    public String groupNotice = "";
    public ZIMGroupMessageNotificationStatus notificationStatus;
    public ZIMGroupInfo baseInfo;
    public ZIMGroupMuteInfo mutedInfo;
    public long createTime;
    public int maxMemberCount;
    public ZIMGroupVerifyInfo verifyInfo;
}
