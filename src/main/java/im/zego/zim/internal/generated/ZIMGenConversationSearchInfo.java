/*
 * Holds one conversation's search hit: its ID and type code, a total message count, a list of
 * matching message records and a boolean flag. It is a package-private mutable record with
 * getters, setters and a toString that prints each message through that message's own string form.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenConversationSearchInfo {
	String ConversationID;
	int ConversationType;
	/**
	 * Set independently of Message, so this class does not keep it equal to the list's size; the
	 * two values can differ.
	 */
	int TotalMessageCount;
	/**
	 * Kept by reference and may be null; the getter returns this same list, so edits made through
	 * it change the record.
	 */
	ArrayList<ZIMGenMessage> Message;
	boolean IsNullFromJava;

	public ZIMGenConversationSearchInfo() {
	}

	public String getConversationID() {
		return this.ConversationID;
	}

	public int getConversationType() {
		return this.ConversationType;
	}

	public boolean getIsNullFromJava() {
		return this.IsNullFromJava;
	}

	public ArrayList<ZIMGenMessage> getMessage() {
		return this.Message;
	}

	public int getTotalMessageCount() {
		return this.TotalMessageCount;
	}

	public void setConversationID(String ConversationID) {
		this.ConversationID = ConversationID;
	}

	public void setConversationType(int ConversationType) {
		this.ConversationType = ConversationType;
	}

	public void setIsNullFromJava(boolean IsNullFromJava) {
		this.IsNullFromJava = IsNullFromJava;
	}

	public void setMessage(ArrayList<ZIMGenMessage> Message) {
		this.Message = Message;
	}

	public void setTotalMessageCount(int TotalMessageCount) {
		this.TotalMessageCount = TotalMessageCount;
	}

	@Override
	public String toString() {
		return "ZIMGenConversationSearchInfo"
		+ "{ConversationID=" + ConversationID
		+ ",ConversationType=" + ConversationType
		+ ",TotalMessageCount=" + TotalMessageCount
		+ ",Message=" + Message
		+ ",IsNullFromJava=" + IsNullFromJava
		+ "}";
	}

	public ZIMGenConversationSearchInfo(String ConversationID, int ConversationType, int TotalMessageCount, ArrayList<ZIMGenMessage> Message, boolean IsNullFromJava) {
		this.ConversationID = ConversationID;
		this.ConversationType = ConversationType;
		this.TotalMessageCount = TotalMessageCount;
		this.Message = Message;
		this.IsNullFromJava = IsNullFromJava;
	}
}
