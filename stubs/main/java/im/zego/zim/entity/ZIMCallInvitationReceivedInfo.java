// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallInvitationReceivedInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;
import java.util.ArrayList;

public class ZIMCallInvitationReceivedInfo {
    public String inviter = "";
    public int timeout;
    public String extendedData = "";
    public ZIMCallInvitationMode mode;
    public long createTime;
    public ArrayList<ZIMCallUserInfo> callUserList = new ArrayList<>();
    public String caller = "";
}
