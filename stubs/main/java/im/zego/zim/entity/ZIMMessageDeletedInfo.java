// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageDeletedInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageDeleteType;
import java.util.ArrayList;

public class ZIMMessageDeletedInfo {
    public String conversationID = "";
    public ZIMConversationType conversationType;
    public ZIMMessageDeleteType messageDeleteType;
    public boolean isDeleteConversationAllMessage;
    public ArrayList<ZIMMessage> messageList = new ArrayList<>();
}
