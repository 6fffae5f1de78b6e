// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroup, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;

public class ZIMGroup {
    public ZIMGroupInfo baseInfo;
    public String groupAlias = "";
    public ZIMGroupMessageNotificationStatus notificationStatus;
}
