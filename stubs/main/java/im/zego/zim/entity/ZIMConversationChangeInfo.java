// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMConversationChangeInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationEvent;

public class ZIMConversationChangeInfo {
    public ZIMConversation conversation;
    public ZIMConversationEvent event;
}
