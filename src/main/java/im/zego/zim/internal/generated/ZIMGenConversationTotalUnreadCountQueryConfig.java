/*
 * Holds two integer lists, marks and conversation types, plus a boolean flag, as a public mutable
 * config for a total-unread-count query. Values are stored and returned without checks or copies,
 * so the lists are shared with whoever supplied them.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenConversationTotalUnreadCountQueryConfig {
	ArrayList<Integer> Marks;
	ArrayList<Integer> ConversationTypes;
	boolean IsNullFromJava;

	public ZIMGenConversationTotalUnreadCountQueryConfig() {
	}

	public ArrayList<Integer> getConversationTypes() {
		return this.ConversationTypes;
	}

	public boolean getIsNullFromJava() {
		return this.IsNullFromJava;
	}

	public ArrayList<Integer> getMarks() {
		return this.Marks;
	}

	public void setConversationTypes(ArrayList<Integer> ConversationTypes) {
		this.ConversationTypes = ConversationTypes;
	}

	public void setIsNullFromJava(boolean IsNullFromJava) {
		this.IsNullFromJava = IsNullFromJava;
	}

	public void setMarks(ArrayList<Integer> Marks) {
		this.Marks = Marks;
	}

	@Override
	public String toString() {
		return "ZIMGenConversationTotalUnreadCountQueryConfig"
		+ "{Marks=" + Marks
		+ ",ConversationTypes=" + ConversationTypes
		+ ",IsNullFromJava=" + IsNullFromJava
		+ "}";
	}

	/**
	 * The two lists share a type, so swapping the first two arguments compiles and stores each
	 * list in the other's field.
	 */
	public ZIMGenConversationTotalUnreadCountQueryConfig(ArrayList<Integer> Marks, ArrayList<Integer> ConversationTypes, boolean IsNullFromJava) {
		this.Marks = Marks;
		this.ConversationTypes = ConversationTypes;
		this.IsNullFromJava = IsNullFromJava;
	}
}
