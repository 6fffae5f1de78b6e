// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMConversation, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import java.util.ArrayList;

public class ZIMConversation {
    public String conversationID = "";
    public String conversationName = "";
    public String conversationAvatarUrl = "";
    public String conversationAlias = "";
    public ZIMMessage lastMessage;
    public ZIMConversationType type;
    public ZIMConversationNotificationStatus notificationStatus;
    public long orderKey;
    public int unreadMessageCount;
    public boolean isPinned;
    public String draft = "";
    public ArrayList<ZIMMessageMentionedInfo> mentionedInfoList = new ArrayList<>();
    public ArrayList<Integer> marks = new ArrayList<>();
}
