/*
 * Identifies a conversation by an ID string and an integer type code, plus a boolean flag, in a
 * mutable record with getters, setters and a field-by-field toString. Nothing is validated, so a
 * null ID or any int type is stored as given.
 */
package im.zego.zim.internal.generated;

final class ZIMGenConversationBaseInfo {
	String ConversationID;
	int ConversationType;
	boolean IsNullFromJava;

	public ZIMGenConversationBaseInfo() {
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

	public void setConversationID(String ConversationID) {
		this.ConversationID = ConversationID;
	}

	public void setConversationType(int ConversationType) {
		this.ConversationType = ConversationType;
	}

	public void setIsNullFromJava(boolean IsNullFromJava) {
		this.IsNullFromJava = IsNullFromJava;
	}

	@Override
	public String toString() {
		return "ZIMGenConversationBaseInfo"
		+ "{ConversationID=" + ConversationID
		+ ",ConversationType=" + ConversationType
		+ ",IsNullFromJava=" + IsNullFromJava
		+ "}";
	}

	/**
	 * Sets all three fields in parameter order without checks.
	 */
	public ZIMGenConversationBaseInfo(String ConversationID, int ConversationType, boolean IsNullFromJava) {
		this.ConversationID = ConversationID;
		this.ConversationType = ConversationType;
		this.IsNullFromJava = IsNullFromJava;
	}
}
