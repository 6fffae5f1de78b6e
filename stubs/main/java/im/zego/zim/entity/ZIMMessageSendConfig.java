// Stand-in for the ZEGO ZIM SDK (im.zego.zim): how a message is sent.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessagePriority;

public class ZIMMessageSendConfig {
    public boolean hasReceipt;

    public ZIMPushConfig pushConfig;
    public ZIMMessagePriority priority;
    public boolean isNotifyMentionedUsers;
    public boolean isRetrySend;
}
