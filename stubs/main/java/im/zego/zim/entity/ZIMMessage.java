// Stand-in for the ZEGO ZIM SDK (im.zego.zim): a message of a conversation.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageReceiptStatus;
import java.util.ArrayList;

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

    /**
     * Nothing in this stub assigns messageID, senderUserID, conversationID, direction, sentStatus
     * or timestamp, so these getters keep their initial values, whereas the real SDK sets them as
     * a message is sent or received.
     */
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

    protected boolean isServerMessage;
    protected String cbInnerID = "";
    protected long conversationSeq;
    protected long messageSeq;
    protected long orderKey;
    protected ZIMMessageReceiptStatus receiptStatus;
    protected boolean isUserInserted;
    protected boolean isBroadcastMessage;
    protected ArrayList<ZIMMessageReaction> reactions = new ArrayList<>();
    protected ZIMMessageRepliedInfo repliedInfo;
    protected int rootRepliedCount;
    protected String editorUserID = "";
    protected long editedTime;
    protected boolean isGroupTargetedMessage;
    public String localExtendedData = "";
    public ArrayList<String> mentionedUserIDs = new ArrayList<>();
    public boolean isMentionAll;

    public ZIMMessage(ZIMMessageType type) {
        this.type = type;
    }

    public ZIMMessage() {
        this.type = type;
    }

    /**
     * Likewise, the sequence numbers, order key, receipt status and reply data below are never set
     * here and stay at their defaults.
     */
    public boolean isServerMessage() {
        return isServerMessage;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public long getConversationSeq() {
        return conversationSeq;
    }

    public long getMessageSeq() {
        return messageSeq;
    }

    public ZIMMessageReceiptStatus getReceiptStatus() {
        return receiptStatus;
    }

    public boolean isUserInserted() {
        return isUserInserted;
    }

    public boolean isBroadcastMessage() {
        return isBroadcastMessage;
    }

    public ArrayList<String> getMentionedUserIDs() {
        return mentionedUserIDs;
    }

    public boolean isMentionAll() {
        return isMentionAll;
    }

    public int getRootRepliedCount() {
        return rootRepliedCount;
    }

    public String getCbInnerID() {
        return cbInnerID;
    }

    public ZIMMessageRepliedInfo getRepliedInfo() {
        return repliedInfo;
    }

    public String getEditorUserID() {
        return editorUserID;
    }

    public long getEditedTime() {
        return editedTime;
    }

    public boolean isGroupTargetedMessage() {
        return isGroupTargetedMessage;
    }

    public void setMentionedUserIDs(ArrayList<String> value) {
        this.mentionedUserIDs = value;
    }

    public void setIsMentionAll(boolean value) {
        this.isMentionAll = value;
    }
}
