// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;
import im.zego.zim.enums.ZIMCallState;
import java.util.ArrayList;

public class ZIMCallInfo {
    public String caller = "";
    public String inviter = "";
    public String callID = "";
    public ArrayList<ZIMCallUserInfo> callUserList = new ArrayList<>();
    public String extendedData = "";
    public long createTime;
    public long endTime;
    public ZIMCallInvitationMode mode;
    public ZIMCallState state;
}
