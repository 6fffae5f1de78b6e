// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallInvitationCancelledInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;

public class ZIMCallInvitationCancelledInfo {
    public String inviter = "";
    public String extendedData = "";
    public ZIMCallInvitationMode mode;
}
