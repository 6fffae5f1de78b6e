// Stand-in for the ZEGO ZIM SDK (im.zego.zim): a message of a conversation.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageSentStatus;
import im.zego.zim.enums.ZIMMessageType;

public class ZIMMessage {
    protected ZIMMessageType type = ZIMMessageType.UNKNOWN;
    protected long messageID;
    protected long localMessageID;
    protected String senderUserID = "";
    protected String conversationID = "";
    protected ZIMConversationType conversationType = ZIMConversationType.PEER;
    protected ZIMMessageDirection direction = ZIMMessageDirection.SEND;
    protected ZIMMessageSentStatus sentStatus = ZIMMessageSentStatus.SENDING;
    protected long timestamp;
    public String extendedData = "";

    public ZIMMessageType getType() {
        return type;
    }

    public long getMessageID() {
        return messageID;
    }

    public long getLocalMessageID() {
        return localMessageID;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public ZIMConversationType getConversationType() {
        return conversationType;
    }

    public ZIMMessageDirection getDirection() {
        return direction;
    }

    public ZIMMessageSentStatus getSentStatus() {
        return sentStatus;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
