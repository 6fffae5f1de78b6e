/*
 * Public holder for message search criteria: an anchor message, a result count, an order code,
 * list filters for keywords, types, sub-types and senders, and a start and end time. Callers fill
 * it through the ten-argument constructor or setters, and readers take the fields back through
 * getters. The four lists are stored and returned as the same ArrayList instances, so adding to a
 * list after handing it over changes what this object carries. No field is checked against
 * another, so a StartTime after EndTime or a Count of 0 is kept as given.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenMessageSearchConfig{

    // nextMessage        Message                next message
    // count              int                    count
    // order              int                    order
    // keywords           ArrayList<String>       keywords
    // messageTypes       ArrayList<Integer>      message type
    // subMessageTypes    ArrayList<Integer>      sub message type
    // senderUserIDs      ArrayList<String>       sender user id
    // startTime          long                   start time
    // endTime            long                   end time
    // isNullFromJava     boolean                whether is null from java


    ZIMGenMessage NextMessage;

    /**
     * Count and Order are plain ints, and the meaning of the Order codes is not defined in this
     * class.
     */
    int Count;

    int Order;

    /**
     * Each filter list defaults to null, which is distinct from an empty list: toString shows null
     * for the first and [] for the second.
     */
    ArrayList<String> Keywords;

    ArrayList<Integer> MessageTypes;

    ArrayList<Integer> SubMessageTypes;

    ArrayList<String> SenderUserIDs;

    /**
     * StartTime and EndTime both default to 0, and nothing here orders them.
     */
    long StartTime;

    long EndTime;

    boolean IsNullFromJava;


    /**
     * Leaves every list null rather than allocating empty ones, so getKeywords and the other list
     * getters return null on a default instance.
     */
    public ZIMGenMessageSearchConfig() 
    {
        this.NextMessage = null;

        this.Count = 0;

        this.Order = 0;

        this.Keywords = null;

        this.MessageTypes = null;

        this.SubMessageTypes = null;

        this.SenderUserIDs = null;

        this.StartTime = 0;

        this.EndTime = 0;

        this.IsNullFromJava = false;

    }

    public int getCount()
    {
        return Count;
    }

	public long getEndTime()
    {
        return EndTime;
    }

	public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

	/**
	 * Returns the stored list itself, not a copy. The other list getters do the same.
	 */
	public ArrayList<String> getKeywords()
    {
        return Keywords;
    }

	public ArrayList<Integer> getMessageTypes()
    {
        return MessageTypes;
    }

	public ZIMGenMessage getNextMessage()
    {
        return NextMessage;
    }

	public int getOrder()
    {
        return Order;
    }

	public ArrayList<String> getSenderUserIDs()
    {
        return SenderUserIDs;
    }

	public long getStartTime()
    {
        return StartTime;
    }

	public ArrayList<Integer> getSubMessageTypes()
    {
        return SubMessageTypes;
    }

	public void setCount(int Count)
    {
        this.Count = Count; 
    }

	public void setEndTime(long EndTime)
    {
        this.EndTime = EndTime; 
    }

	public void setIsNullFromJava(boolean IsNullFromJava)
    {
        this.IsNullFromJava = IsNullFromJava; 
    }

	public void setKeywords(ArrayList<String> Keywords)
    {
        this.Keywords = Keywords; 
    }

	public void setMessageTypes(ArrayList<Integer> MessageTypes)
    {
        this.MessageTypes = MessageTypes; 
    }

	public void setNextMessage(ZIMGenMessage NextMessage)
    {
        this.NextMessage = NextMessage; 
    }

	public void setOrder(int Order)
    {
        this.Order = Order; 
    }

	public void setSenderUserIDs(ArrayList<String> SenderUserIDs)
    {
        this.SenderUserIDs = SenderUserIDs; 
    }

	public void setStartTime(long StartTime)
    {
        this.StartTime = StartTime; 
    }

	public void setSubMessageTypes(ArrayList<Integer> SubMessageTypes)
    {
        this.SubMessageTypes = SubMessageTypes; 
    }

    @Override
    public String toString() {
        // ArrayList.toString renders its elements in brackets, so keywords "a" and "b" appear as
        // Keywords=[a, b].
        return "ZIMGenMessageSearchConfig{"
                + "NextMessage=" + NextMessage + ","
                + "Count=" + Count + ","
                + "Order=" + Order + ","
                + "Keywords=" + Keywords + ","
                + "MessageTypes=" + MessageTypes + ","
                + "SubMessageTypes=" + SubMessageTypes + ","
                + "SenderUserIDs=" + SenderUserIDs + ","
                + "StartTime=" + StartTime + ","
                + "EndTime=" + EndTime + ","
                + "IsNullFromJava=" + IsNullFromJava + "}";
    }

    /**
     * Parameter order follows field order. MessageTypes and SubMessageTypes share a type, as do
     * Keywords and SenderUserIDs, so swapped arguments still compile.
     */
    public ZIMGenMessageSearchConfig(ZIMGenMessage NextMessage, int Count, int Order, ArrayList<String> Keywords, ArrayList<Integer> MessageTypes, ArrayList<Integer> SubMessageTypes, ArrayList<String> SenderUserIDs, long StartTime, long EndTime, boolean IsNullFromJava)
    {

        this.NextMessage = NextMessage;

        this.Count = Count;

        this.Order = Order;

        this.Keywords = Keywords;

        this.MessageTypes = MessageTypes;

        this.SubMessageTypes = SubMessageTypes;

        this.SenderUserIDs = SenderUserIDs;

        this.StartTime = StartTime;

        this.EndTime = EndTime;

        this.IsNullFromJava = IsNullFromJava;

    }

    
}
