// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageRootRepliedCountInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;

public class ZIMMessageRootRepliedCountInfo {
    public int count;
    public long messageID;
    public String conversationID = "";
    public ZIMConversationType conversationType;
}
