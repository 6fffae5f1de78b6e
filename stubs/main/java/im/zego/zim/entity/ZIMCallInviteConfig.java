// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallInviteConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;

public class ZIMCallInviteConfig {
    public int timeout;
    public String extendedData = "";
    public ZIMPushConfig pushConfig;
    public boolean enableNotReceivedCheck;
    public ZIMCallInvitationMode mode;
}
