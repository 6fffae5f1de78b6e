// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageReceiptInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageReceiptStatus;

public class ZIMMessageReceiptInfo {
    public long messageID;
    public String conversationID = "";
    public ZIMMessageReceiptStatus status;
    public int readMemberCount;
    public ZIMConversationType conversationType;
    public int unreadMemberCount;
    public boolean isSelfOperated;
    public long readTime;
}
