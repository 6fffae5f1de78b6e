/*
 * Package-private holder for a full ZIMGenMessage together with an int state, a sender ID, a sent
 * time and a count of replies. Unlike ZIMGenMessageRepliedInfo, it keeps the complete message type
 * rather than the lite one and has no IsNullFromJava flag. Fields are set through the
 * five-argument constructor or setters and read through getters, and nothing is computed or
 * checked.
 */
package im.zego.zim.internal.generated;

final class ZIMGenMessageRootRepliedInfo{

    // state              int                    state
    // message            Message                message
    // senderUserID       String                 sender user id
    // sentTime           long                   sent time
    // repliedCount       int                    replied count


    int State;

    /**
     * Stored by reference, so a caller of the getter receives the same object and can mutate it.
     */
    ZIMGenMessage Message;

    String SenderUserID;

    long SentTime;

    /**
     * No check ties this count to any other field. It holds whatever int was supplied, 0 by
     * default.
     */
    int RepliedCount;


    public ZIMGenMessageRootRepliedInfo() 
    {
        this.State = 0;

        this.Message = null;

        this.SenderUserID = null;

        this.SentTime = 0;

        this.RepliedCount = 0;

    }

    public ZIMGenMessage getMessage()
    {
        return Message;
    }

	public int getRepliedCount()
    {
        return RepliedCount;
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

	public void setMessage(ZIMGenMessage Message)
    {
        this.Message = Message; 
    }

	public void setRepliedCount(int RepliedCount)
    {
        this.RepliedCount = RepliedCount; 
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
        // Embeds the message's own toString, so the length of the output depends on that nested
        // object.
        return "ZIMGenMessageRootRepliedInfo{"
                + "State=" + State + ","
                + "Message=" + Message + ","
                + "SenderUserID=" + SenderUserID + ","
                + "SentTime=" + SentTime + ","
                + "RepliedCount=" + RepliedCount + "}";
    }

    public ZIMGenMessageRootRepliedInfo(int State, ZIMGenMessage Message, String SenderUserID, long SentTime, int RepliedCount)
    {

        this.State = State;

        this.Message = Message;

        this.SenderUserID = SenderUserID;

        this.SentTime = SentTime;

        this.RepliedCount = RepliedCount;

    }

    
}
