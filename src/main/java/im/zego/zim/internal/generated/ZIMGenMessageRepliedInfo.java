/*
 * Bundles an int state, a nested ZIMGenMessageLiteInfo, a sender ID, a sent time, a message ID, a
 * sequence number and an IsNullFromJava flag into one mutable holder with no logic beyond field
 * access. Values go in all at once through the seven-argument constructor or one by one through
 * setters. They come out through getters or through the package-private fields directly. Nothing
 * is validated or copied: the nested object and the string are stored by reference, so a caller
 * that changes the MessageInfo object after setting it changes what this holder reports.
 */
package im.zego.zim.internal.generated;

final class ZIMGenMessageRepliedInfo{

    // state                  int                    state
    // message                MessageLiteInfo        message info
    // senderUserID           String                 sender user id
    // sentTime               long                   sent time
    // messageID              long                   message id
    // messageSeq             long                   message seq
    // isNullFromJava         boolean                whether is null from java


    int State;

    /**
     * Null by default. toString then prints MessageInfo=null rather than failing, because string
     * concatenation turns a null reference into the text null.
     */
    ZIMGenMessageLiteInfo MessageInfo;

    String SenderUserID;

    long SentTime;

    long MessageID;

    long MessageSeq;

    boolean IsNullFromJava;


    /**
     * Sets every field to the value Java would give it anyway, so a fresh instance has State 0,
     * null references, zero times and IDs, and the flag false.
     */
    public ZIMGenMessageRepliedInfo() 
    {
        this.State = 0;

        this.MessageInfo = null;

        this.SenderUserID = null;

        this.SentTime = 0;

        this.MessageID = 0;

        this.MessageSeq = 0;

        this.IsNullFromJava = false;

    }

    public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

	public long getMessageID()
    {
        return MessageID;
    }

	public ZIMGenMessageLiteInfo getMessageInfo()
    {
        return MessageInfo;
    }

	public long getMessageSeq()
    {
        return MessageSeq;
    }

	public String getSenderUserID()
    {
        return SenderUserID;
    }

	public long getSentTime()
    {
        return SentTime;
    }

	public int getState()
    {
        return State;
    }

	public void setIsNullFromJava(boolean IsNullFromJava)
    {
        this.IsNullFromJava = IsNullFromJava; 
    }

	public void setMessageID(long MessageID)
    {
        this.MessageID = MessageID; 
    }

	public void setMessageInfo(ZIMGenMessageLiteInfo MessageInfo)
    {
        this.MessageInfo = MessageInfo; 
    }

	public void setMessageSeq(long MessageSeq)
    {
        this.MessageSeq = MessageSeq; 
    }

	public void setSenderUserID(String SenderUserID)
    {
        this.SenderUserID = SenderUserID; 
    }

	public void setSentTime(long SentTime)
    {
        this.SentTime = SentTime; 
    }

	public void setState(int State)
    {
        this.State = State; 
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order and uses the nested object's own toString for
        // MessageInfo.
        return "ZIMGenMessageRepliedInfo{"
                + "State=" + State + ","
                + "MessageInfo=" + MessageInfo + ","
                + "SenderUserID=" + SenderUserID + ","
                + "SentTime=" + SentTime + ","
                + "MessageID=" + MessageID + ","
                + "MessageSeq=" + MessageSeq + ","
                + "IsNullFromJava=" + IsNullFromJava + "}";
    }

    /**
     * Arguments follow field declaration order. SentTime, MessageID and MessageSeq are all long,
     * so swapping any two of them still compiles.
     */
    public ZIMGenMessageRepliedInfo(int State, ZIMGenMessageLiteInfo MessageInfo, String SenderUserID, long SentTime, long MessageID, long MessageSeq, boolean IsNullFromJava)
    {

        this.State = State;

        this.MessageInfo = MessageInfo;

        this.SenderUserID = SenderUserID;

        this.SentTime = SentTime;

        this.MessageID = MessageID;

        this.MessageSeq = MessageSeq;

        this.IsNullFromJava = IsNullFromJava;

    }

    
}
