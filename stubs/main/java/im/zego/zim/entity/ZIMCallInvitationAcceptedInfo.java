// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallInvitationAcceptedInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMCallInvitationAcceptedInfo {
    public String invitee = "";
    public String extendedData = "";
}
