/*
 * Holds the details of a message deletion as plain mutable fields: a conversation ID and type, a
 * delete type, a flag for clearing every message in the conversation, a list of ZIMGenMessage
 * entries, and an IsNullFromJava flag. Values go in through the all-fields constructor or the
 * setters and come out through the getters or toString. No method validates, combines or derives
 * any of them.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

/**
 * Package-private, so only code in im.zego.zim.internal.generated can name the type, and final, so
 * it cannot be subclassed.
 */
final class ZIMGenMessageDeletedInfo {

    String ConversationID;

    int ConversationType;

    int MessageDeleteType;

    boolean IsDeleteConversationAllMessage;

    /**
     * The list is held by reference, so the caller and this object share the same list and later
     * changes on either side are seen by both.
     */
    ArrayList<ZIMGenMessage> MessageList;

    boolean IsNullFromJava;

    /**
     * Leaves ConversationID and MessageList null, both ints 0 and both flags false until the
     * setters run.
     */
    public ZIMGenMessageDeletedInfo() {

    }

    public java.lang.String getConversationID() {
        return this.ConversationID;
    }

    public int getConversationType() {
        return this.ConversationType;
    }

    public boolean getIsDeleteConversationAllMessage() {
        return this.IsDeleteConversationAllMessage;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public int getMessageDeleteType() {
        return this.MessageDeleteType;
    }

    public java.util.ArrayList<ZIMGenMessage> getMessageList() {
        return this.MessageList;
    }

    public void setConversationID(java.lang.String ConversationID) {
        this.ConversationID = ConversationID;
    }

    public void setConversationType(int ConversationType) {
        this.ConversationType = ConversationType;
    }

    public void setIsDeleteConversationAllMessage(boolean IsDeleteConversationAllMessage) {
        this.IsDeleteConversationAllMessage = IsDeleteConversationAllMessage;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    public void setMessageDeleteType(int MessageDeleteType) {
        this.MessageDeleteType = MessageDeleteType;
    }

    public void setMessageList(java.util.ArrayList<ZIMGenMessage> MessageList) {
        this.MessageList = MessageList;
    }

    /**
     * Prints fields in declaration order, e.g.
     * ZIMGenMessageDeletedInfo{ConversationID=c1,ConversationType=0,...,IsNullFromJava=false}. A
     * null string or list prints as null, and a list prints its elements through their own
     * toString.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ZIMGenMessageDeletedInfo");
        builder.append('{');
        builder.append("ConversationID=").append(this.ConversationID);
        builder.append(',');
        builder.append("ConversationType=").append(this.ConversationType);
        builder.append(',');
        builder.append("MessageDeleteType=").append(this.MessageDeleteType);
        builder.append(',');
        builder.append("IsDeleteConversationAllMessage=").append(this.IsDeleteConversationAllMessage);
        builder.append(',');
        builder.append("MessageList=").append(this.MessageList);
        builder.append(',');
        builder.append("IsNullFromJava=").append(this.IsNullFromJava);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Parameters follow field declaration order. ConversationType and MessageDeleteType are
     * adjacent ints, so a call that swaps them still compiles.
     */
    public ZIMGenMessageDeletedInfo(java.lang.String ConversationID, int ConversationType,
            int MessageDeleteType, boolean IsDeleteConversationAllMessage,
            java.util.ArrayList<ZIMGenMessage> MessageList, boolean IsNullFromJava) {
        this.ConversationID = ConversationID;
        this.ConversationType = ConversationType;
        this.MessageDeleteType = MessageDeleteType;
        this.IsDeleteConversationAllMessage = IsDeleteConversationAllMessage;
        this.MessageList = MessageList;
        this.IsNullFromJava = IsNullFromJava;
    }

}
