/*
 * Gathers the settings for a conversation search: three integer counters, keyword and sender ID
 * string lists, message type and sub-type integer lists, start and end times, and a boolean flag.
 * It is public and mutable, filled through setters or the ten-argument constructor. No method
 * checks ranges, the order of the two times, or what the lists contain. Lists are kept by
 * reference, so the caller and this object share them.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenConversationSearchConfig {
	int ConversationMessageCount;
	int NextFlag;
	int TotalConversationCount;
	/**
	 * Null until set; duplicates and empty strings stay exactly as given, because the list is
	 * stored unchanged.
	 */
	ArrayList<String> Keywords;
	ArrayList<Integer> SubMessageTypes;
	ArrayList<Integer> MessageTypes;
	ArrayList<String> SenderUserIDs;
	/**
	 * Nothing here requires StartTime to come before EndTime, so a reversed pair is stored as it
	 * is.
	 */
	long StartTime;
	long EndTime;
	boolean IsNullFromJava;

	public ZIMGenConversationSearchConfig() {
	}

	public int getConversationMessageCount() {
		return this.ConversationMessageCount;
	}

	public long getEndTime() {
		return this.EndTime;
	}

	public boolean getIsNullFromJava() {
		return this.IsNullFromJava;
	}

	public ArrayList<String> getKeywords() {
		return this.Keywords;
	}

	public ArrayList<Integer> getMessageTypes() {
		return this.MessageTypes;
	}

	public int getNextFlag() {
		return this.NextFlag;
	}

	public ArrayList<String> getSenderUserIDs() {
		return this.SenderUserIDs;
	}

	public long getStartTime() {
		return this.StartTime;
	}

	public ArrayList<Integer> getSubMessageTypes() {
		return this.SubMessageTypes;
	}

	public int getTotalConversationCount() {
		return this.TotalConversationCount;
	}

	public void setConversationMessageCount(int ConversationMessageCount) {
		this.ConversationMessageCount = ConversationMessageCount;
	}

	public void setEndTime(long EndTime) {
		this.EndTime = EndTime;
	}

	public void setIsNullFromJava(boolean IsNullFromJava) {
		this.IsNullFromJava = IsNullFromJava;
	}

	public void setKeywords(ArrayList<String> Keywords) {
		this.Keywords = Keywords;
	}

	public void setMessageTypes(ArrayList<Integer> MessageTypes) {
		this.MessageTypes = MessageTypes;
	}

	public void setNextFlag(int NextFlag) {
		this.NextFlag = NextFlag;
	}

	public void setSenderUserIDs(ArrayList<String> SenderUserIDs) {
		this.SenderUserIDs = SenderUserIDs;
	}

	public void setStartTime(long StartTime) {
		this.StartTime = StartTime;
	}

	public void setSubMessageTypes(ArrayList<Integer> SubMessageTypes) {
		this.SubMessageTypes = SubMessageTypes;
	}

	public void setTotalConversationCount(int TotalConversationCount) {
		this.TotalConversationCount = TotalConversationCount;
	}

	@Override
	public String toString() {
		// Lists print through ArrayList's own formatting, so keywords a and b appear as
		// Keywords=[a, b] and an unset list as Keywords=null.
		return "ZIMGenConversationSearchConfig"
		+ "{ConversationMessageCount=" + ConversationMessageCount
		+ ",NextFlag=" + NextFlag
		+ ",TotalConversationCount=" + TotalConversationCount
		+ ",Keywords=" + Keywords
		+ ",SubMessageTypes=" + SubMessageTypes
		+ ",MessageTypes=" + MessageTypes
		+ ",SenderUserIDs=" + SenderUserIDs
		+ ",StartTime=" + StartTime
		+ ",EndTime=" + EndTime
		+ ",IsNullFromJava=" + IsNullFromJava
		+ "}";
	}

	/**
	 * Takes ten arguments in declaration order. The three leading ints, the two String lists
	 * (Keywords and SenderUserIDs), the two Integer lists and the two longs each share a type, so
	 * a misordered call compiles and fills the wrong fields.
	 */
	public ZIMGenConversationSearchConfig(int ConversationMessageCount, int NextFlag, int TotalConversationCount, ArrayList<String> Keywords, ArrayList<Integer> SubMessageTypes, ArrayList<Integer> MessageTypes, ArrayList<String> SenderUserIDs, long StartTime, long EndTime, boolean IsNullFromJava) {
		this.ConversationMessageCount = ConversationMessageCount;
		this.NextFlag = NextFlag;
		this.TotalConversationCount = TotalConversationCount;
		this.Keywords = Keywords;
		this.SubMessageTypes = SubMessageTypes;
		this.MessageTypes = MessageTypes;
		this.SenderUserIDs = SenderUserIDs;
		this.StartTime = StartTime;
		this.EndTime = EndTime;
		this.IsNullFromJava = IsNullFromJava;
	}
}
