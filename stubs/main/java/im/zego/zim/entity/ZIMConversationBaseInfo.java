// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMConversationBaseInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;

public class ZIMConversationBaseInfo {
    public String conversationID = "";
    public ZIMConversationType conversationType;
}
