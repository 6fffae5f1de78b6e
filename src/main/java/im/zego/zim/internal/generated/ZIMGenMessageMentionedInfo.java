/*
 * Holds four values: two long identifiers, a sender user ID string and an int type. Getters,
 * setters, toString and two constructors only copy these values in and out. The class has no
 * IsNullFromJava flag, so its toString lists just these four fields.
 */
package im.zego.zim.internal.generated;

/**
 * Package-private and final, so it is usable only inside this package and cannot be extended.
 */
final class ZIMGenMessageMentionedInfo {

    long MessageID;

    long MessageSeq;

    String FromUserID;

    int Type;

    /**
     * Both longs and Type start at 0, and FromUserID starts null.
     */
    public ZIMGenMessageMentionedInfo() {

    }

    public java.lang.String getFromUserID() {
        return this.FromUserID;
    }

    public long getMessageID() {
        return this.MessageID;
    }

    public long getMessageSeq() {
        return this.MessageSeq;
    }

    public int getType() {
        return this.Type;
    }

    public void setFromUserID(java.lang.String FromUserID) {
        this.FromUserID = FromUserID;
    }

    public void setMessageID(long MessageID) {
        this.MessageID = MessageID;
    }

    public void setMessageSeq(long MessageSeq) {
        this.MessageSeq = MessageSeq;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    /**
     * A default instance prints as
     * ZIMGenMessageMentionedInfo{MessageID=0,MessageSeq=0,FromUserID=null,Type=0}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ZIMGenMessageMentionedInfo");
        builder.append('{');
        builder.append("MessageID=").append(this.MessageID);
        builder.append(',');
        builder.append("MessageSeq=").append(this.MessageSeq);
        builder.append(',');
        builder.append("FromUserID=").append(this.FromUserID);
        builder.append(',');
        builder.append("Type=").append(this.Type);
        builder.append('}');
        return builder.toString();
    }

    /**
     * MessageID and MessageSeq are adjacent longs, so a call that swaps them still compiles.
     */
    public ZIMGenMessageMentionedInfo(long MessageID, long MessageSeq,
            java.lang.String FromUserID, int Type) {
        this.MessageID = MessageID;
        this.MessageSeq = MessageSeq;
        this.FromUserID = FromUserID;
        this.Type = Type;
    }

}
