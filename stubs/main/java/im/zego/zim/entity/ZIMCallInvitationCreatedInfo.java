// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallInvitationCreatedInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;
import java.util.ArrayList;

public class ZIMCallInvitationCreatedInfo {
    public String caller = "";
    public long createTime;
    public ArrayList<ZIMCallUserInfo> callUserList = new ArrayList<>();
    public ZIMCallInvitationMode mode;
    public String extendedData = "";
    public int timeout;
}
