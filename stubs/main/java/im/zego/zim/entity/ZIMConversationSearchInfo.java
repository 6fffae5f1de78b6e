// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMConversationSearchInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import java.util.ArrayList;

public class ZIMConversationSearchInfo {
    public String conversationID = "";
    public ArrayList<ZIMMessage> messageList = new ArrayList<>();
    public int totalMessageCount;
    public ZIMConversationType conversationType;
}
