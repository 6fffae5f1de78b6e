// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallInvitationTimeoutInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;

public class ZIMCallInvitationTimeoutInfo {
    public ZIMCallInvitationMode mode;
}
