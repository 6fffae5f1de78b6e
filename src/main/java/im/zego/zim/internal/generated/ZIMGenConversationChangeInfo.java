/*
 * Pairs a conversation record with an integer event code, held by reference and reached through
 * getters, setters or direct package access.
 */
package im.zego.zim.internal.generated;

final class ZIMGenConversationChangeInfo {
	ZIMGenConversation Conversation;
	int Event;

	public ZIMGenConversationChangeInfo() {
	}

	public ZIMGenConversation getConversation() {
		return this.Conversation;
	}

	public int getEvent() {
		return this.Event;
	}

	public void setConversation(ZIMGenConversation Conversation) {
		this.Conversation = Conversation;
	}

	public void setEvent(int Event) {
		this.Event = Event;
	}

	/**
	 * Prints the nested conversation through its own toString; a fresh object gives
	 * ZIMGenConversationChangeInfo{Conversation=null,Event=0}.
	 */
	@Override
	public String toString() {
		return "ZIMGenConversationChangeInfo"
		+ "{Conversation=" + Conversation
		+ ",Event=" + Event
		+ "}";
	}

	public ZIMGenConversationChangeInfo(ZIMGenConversation Conversation, int Event) {
		this.Conversation = Conversation;
		this.Event = Event;
	}
}
