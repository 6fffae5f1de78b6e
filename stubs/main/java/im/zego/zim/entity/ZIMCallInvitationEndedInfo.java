// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallInvitationEndedInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;

public class ZIMCallInvitationEndedInfo {
    public long endTime;
    public String operatedUserID = "";
    public String caller = "";
    public ZIMCallInvitationMode mode;
    public String extendedData = "";
}
