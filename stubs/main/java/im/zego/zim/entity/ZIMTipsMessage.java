// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMTipsMessage, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMTipsMessageEvent;
import java.util.ArrayList;

public class ZIMTipsMessage extends ZIMMessage {
    public ZIMTipsMessageEvent event;
    public ZIMTipsMessageChangeInfo changeInfo;
    public ZIMUserInfo operatedUser;
    public ArrayList<ZIMUserInfo> targetUserList = new ArrayList<>();
}
