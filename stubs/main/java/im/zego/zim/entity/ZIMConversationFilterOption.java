// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMConversationFilterOption, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import java.util.ArrayList;

public class ZIMConversationFilterOption {
    public ArrayList<ZIMConversationType> conversationTypes = new ArrayList<>();
    public ArrayList<Integer> marks = new ArrayList<>();
    public boolean isOnlyUnreadConversation;
}
