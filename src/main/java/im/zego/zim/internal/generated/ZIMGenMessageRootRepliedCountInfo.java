/*
 * Package-private holder that pairs a message ID with a count and with the conversation it belongs
 * to, identified by an ID string and an int type. All four fields are plain values, read and
 * written through getters, setters or directly within the package. There is no validation and no
 * derived state.
 */
package im.zego.zim.internal.generated;

final class ZIMGenMessageRootRepliedCountInfo{

    // messageID          long                   message id
    // count              int                    count
    // conversationID     String                 conversation id
    // conversationType   int                    conversation type


    long MessageID;

    /**
     * An int, so it tops out at 2147483647. Nothing here rejects negative values.
     */
    int Count;

    String ConversationID;

    /**
     * An int code whose values are not defined in this class. It defaults to 0 like every other
     * number here.
     */
    int ConversationType;


    public ZIMGenMessageRootRepliedCountInfo() 
    {
        this.MessageID = 0;

        this.Count = 0;

        this.ConversationID = null;

        this.ConversationType = 0;

    }

    public String getConversationID()
    {
        return ConversationID;
    }

	public int getConversationType()
    {
        return ConversationType;
    }

	public int getCount()
    {
        return Count;
    }

	public long getMessageID()
    {
        return MessageID;
    }

	public void setConversationID(String ConversationID)
    {
        this.ConversationID = ConversationID; 
    }

	public void setConversationType(int ConversationType)
    {
        this.ConversationType = ConversationType; 
    }

	public void setCount(int Count)
    {
        this.Count = Count; 
    }

	public void setMessageID(long MessageID)
    {
        this.MessageID = MessageID; 
    }

    @Override
    public String toString() {
        // For new ZIMGenMessageRootRepliedCountInfo(7, 3, "c1", 0) this yields
        // ZIMGenMessageRootRepliedCountInfo{MessageID=7,Count=3,ConversationID=c1,ConversationType=0},
        // with the ID string shown without quotes.
        return "ZIMGenMessageRootRepliedCountInfo{"
                + "MessageID=" + MessageID + ","
                + "Count=" + Count + ","
                + "ConversationID=" + ConversationID + ","
                + "ConversationType=" + ConversationType + "}";
    }

    public ZIMGenMessageRootRepliedCountInfo(long MessageID, int Count, String ConversationID, int ConversationType)
    {

        this.MessageID = MessageID;

        this.Count = Count;

        this.ConversationID = ConversationID;

        this.ConversationType = ConversationType;

    }

    
}
