/*
 * Describes one reaction on one message: conversation ID and type, message ID, a total count, a
 * reaction type string, a flag for whether the current user is included, a list of reacting-user
 * entries, and IsNullFromJava. Data enters through the constructor or the setters and leaves
 * through the getters or toString. No field is derived from another.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

/**
 * Package-private and final: visible only within this package and closed to subclassing.
 */
final class ZIMGenMessageReaction {

    String ConversationID;

    int ConversationType;

    long MessageID;

    /**
     * TotalCount is stored independently of UserInfos, and nothing here keeps it equal to the list
     * size. For example, TotalCount 5 with a two-entry list is accepted as is.
     */
    int TotalCount;

    String ReactionType;

    /**
     * SelfIncluded is a plain flag. It is not computed from UserInfos, so it may disagree with the
     * list's contents.
     */
    boolean SelfIncluded;

    /**
     * Held by reference. The getter returns this same list and the setter stores the caller's
     * list, so any later changes are shared.
     */
    ArrayList<ZIMGenMessageReactionUserInfo> UserInfos;

    boolean IsNullFromJava;

    /**
     * Leaves both strings and the list null, all numbers 0, and both flags false.
     */
    public ZIMGenMessageReaction() {

    }

    public java.lang.String getConversationID() {
        return this.ConversationID;
    }

    public int getConversationType() {
        return this.ConversationType;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public long getMessageID() {
        return this.MessageID;
    }

    public java.lang.String getReactionType() {
        return this.ReactionType;
    }

    public boolean getSelfIncluded() {
        return this.SelfIncluded;
    }

    public int getTotalCount() {
        return this.TotalCount;
    }

    public java.util.ArrayList<ZIMGenMessageReactionUserInfo> getUserInfos() {
        return this.UserInfos;
    }

    public void setConversationID(java.lang.String ConversationID) {
        this.ConversationID = ConversationID;
    }

    public void setConversationType(int ConversationType) {
        this.ConversationType = ConversationType;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    public void setMessageID(long MessageID) {
        this.MessageID = MessageID;
    }

    public void setReactionType(java.lang.String ReactionType) {
        this.ReactionType = ReactionType;
    }

    public void setSelfIncluded(boolean SelfIncluded) {
        this.SelfIncluded = SelfIncluded;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public void setUserInfos(
            java.util.ArrayList<ZIMGenMessageReactionUserInfo> UserInfos) {
        this.UserInfos = UserInfos;
    }

    /**
     * Prints fields in declaration order, e.g.
     * ZIMGenMessageReaction{ConversationID=c1,ConversationType=0,MessageID=42,TotalCount=2,...}.
     * UserInfos is printed through each entry's own toString.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ZIMGenMessageReaction");
        builder.append('{');
        builder.append("ConversationID=").append(this.ConversationID);
        builder.append(',');
        builder.append("ConversationType=").append(this.ConversationType);
        builder.append(',');
        builder.append("MessageID=").append(this.MessageID);
        builder.append(',');
        builder.append("TotalCount=").append(this.TotalCount);
        builder.append(',');
        builder.append("ReactionType=").append(this.ReactionType);
        builder.append(',');
        builder.append("SelfIncluded=").append(this.SelfIncluded);
        builder.append(',');
        builder.append("UserInfos=").append(this.UserInfos);
        builder.append(',');
        builder.append("IsNullFromJava=").append(this.IsNullFromJava);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Parameters follow field declaration order. ConversationType and TotalCount are both ints
     * (second and fourth), and ConversationID and ReactionType are both strings, so misplaced
     * arguments of the same type compile.
     */
    public ZIMGenMessageReaction(java.lang.String ConversationID, int ConversationType,
            long MessageID, int TotalCount, java.lang.String ReactionType, boolean SelfIncluded,
            java.util.ArrayList<ZIMGenMessageReactionUserInfo> UserInfos,
            boolean IsNullFromJava) {
        this.ConversationID = ConversationID;
        this.ConversationType = ConversationType;
        this.MessageID = MessageID;
        this.TotalCount = TotalCount;
        this.ReactionType = ReactionType;
        this.SelfIncluded = SelfIncluded;
        this.UserInfos = UserInfos;
        this.IsNullFromJava = IsNullFromJava;
    }

}
