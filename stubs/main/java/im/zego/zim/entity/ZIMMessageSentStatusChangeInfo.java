// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageSentStatusChangeInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageSentStatus;

public class ZIMMessageSentStatusChangeInfo {
    public ZIMMessage message;
    public ZIMMessageSentStatus status;
    public String reason = "";
}
