// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallInvitationSentInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMCallInvitationSentInfo {
    public ArrayList<ZIMErrorUserInfo> errorUserList = new ArrayList<>();
    public ArrayList<ZIMCallUserInfo> errorInvitees = new ArrayList<>();
    public int timeout;
}
