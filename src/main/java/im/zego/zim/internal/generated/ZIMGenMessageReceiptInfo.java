/*
 * Holds one read-receipt record as plain mutable fields: a status int, a message identifier,
 * conversation ID and type, read and unread member counts, a self-operated flag and a long
 * ReadTime. Values are copied in through the constructor or the setters and read back through the
 * getters or toString. This class has no IsNullFromJava flag.
 */
package im.zego.zim.internal.generated;

/**
 * Package-private and final, so it is reachable only within this package and cannot be subclassed.
 */
final class ZIMGenMessageReceiptInfo {

    /**
     * Status is a raw int, and no mapping from its values to meanings exists in this class.
     */
    int Status;

    /**
     * The field and its accessors use the spelling MessageId (getMessageId, setMessageId), not
     * MessageID.
     */
    long MessageId;

    String ConversationID;

    int ConversationType;

    /**
     * ReadMemberCount and UnreadMemberCount are independent ints. Nothing checks their sum or
     * keeps either one non-negative.
     */
    int ReadMemberCount;

    int UnreadMemberCount;

    boolean IsSelfOperated;

    /**
     * ReadTime is a long stored exactly as given, with no conversion.
     */
    long ReadTime;

    /**
     * All numbers start at 0, ConversationID starts null, and IsSelfOperated starts false.
     */
    public ZIMGenMessageReceiptInfo() {

    }

    public java.lang.String getConversationID() {
        return this.ConversationID;
    }

    public int getConversationType() {
        return this.ConversationType;
    }

    public boolean getIsSelfOperated() {
        return this.IsSelfOperated;
    }

    public long getMessageId() {
        return this.MessageId;
    }

    public int getReadMemberCount() {
        return this.ReadMemberCount;
    }

    public long getReadTime() {
        return this.ReadTime;
    }

    public int getStatus() {
        return this.Status;
    }

    public int getUnreadMemberCount() {
        return this.UnreadMemberCount;
    }

    public void setConversationID(java.lang.String ConversationID) {
        this.ConversationID = ConversationID;
    }

    public void setConversationType(int ConversationType) {
        this.ConversationType = ConversationType;
    }

    public void setIsSelfOperated(boolean IsSelfOperated) {
        this.IsSelfOperated = IsSelfOperated;
    }

    public void setMessageId(long MessageId) {
        this.MessageId = MessageId;
    }

    public void setReadMemberCount(int ReadMemberCount) {
        this.ReadMemberCount = ReadMemberCount;
    }

    public void setReadTime(long ReadTime) {
        this.ReadTime = ReadTime;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setUnreadMemberCount(int UnreadMemberCount) {
        this.UnreadMemberCount = UnreadMemberCount;
    }

    /**
     * Prints the eight fields in declaration order, e.g.
     * ZIMGenMessageReceiptInfo{Status=0,MessageId=42,ConversationID=c1,...,ReadTime=0}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ZIMGenMessageReceiptInfo");
        builder.append('{');
        builder.append("Status=").append(this.Status);
        builder.append(',');
        builder.append("MessageId=").append(this.MessageId);
        builder.append(',');
        builder.append("ConversationID=").append(this.ConversationID);
        builder.append(',');
        builder.append("ConversationType=").append(this.ConversationType);
        builder.append(',');
        builder.append("ReadMemberCount=").append(this.ReadMemberCount);
        builder.append(',');
        builder.append("UnreadMemberCount=").append(this.UnreadMemberCount);
        builder.append(',');
        builder.append("IsSelfOperated=").append(this.IsSelfOperated);
        builder.append(',');
        builder.append("ReadTime=").append(this.ReadTime);
        builder.append('}');
        return builder.toString();
    }

    /**
     * ConversationType, ReadMemberCount and UnreadMemberCount are three consecutive int
     * parameters, so swapping any of them still compiles and stores the values in the wrong
     * fields.
     */
    public ZIMGenMessageReceiptInfo(int Status, long MessageId, java.lang.String ConversationID,
            int ConversationType, int ReadMemberCount, int UnreadMemberCount, boolean IsSelfOperated,
            long ReadTime) {
        this.Status = Status;
        this.MessageId = MessageId;
        this.ConversationID = ConversationID;
        this.ConversationType = ConversationType;
        this.ReadMemberCount = ReadMemberCount;
        this.UnreadMemberCount = UnreadMemberCount;
        this.IsSelfOperated = IsSelfOperated;
        this.ReadTime = ReadTime;
    }

}
