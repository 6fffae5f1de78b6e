// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageReaction, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import java.util.ArrayList;

public class ZIMMessageReaction {
    public String reactionType = "";
    public long messageID;
    public String conversationID = "";
    public int totalCount;
    public ZIMConversationType conversationType;
    public ArrayList<ZIMMessageReactionUserInfo> userList = new ArrayList<>();
    public boolean isSelfIncluded;
}
