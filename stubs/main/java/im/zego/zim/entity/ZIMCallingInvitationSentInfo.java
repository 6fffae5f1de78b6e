// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallingInvitationSentInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMCallingInvitationSentInfo {
    public ArrayList<ZIMErrorUserInfo> errorUserList = new ArrayList<>();
}
