/*
 * Describes a conversation filter made of integer mark codes, integer conversation type codes and
 * an only-unread switch, plus a boolean flag. It is public, so callers can fill it before handing
 * it on. The lists are kept as the caller's own references, so later edits to those lists show up
 * here.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenConversationFilterOption {
	/**
	 * Null until set; this class treats a null list and an empty one no differently, since it only
	 * stores the reference.
	 */
	ArrayList<Integer> Marks;
	ArrayList<Integer> ConversationTypes;
	boolean IsOnlyUnreadConversation;
	boolean IsNullFromJava;

	public ZIMGenConversationFilterOption() {
	}

	public ArrayList<Integer> getConversationTypes() {
		return this.ConversationTypes;
	}

	public boolean getIsNullFromJava() {
		return this.IsNullFromJava;
	}

	public boolean getIsOnlyUnreadConversation() {
		return this.IsOnlyUnreadConversation;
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

	public void setIsOnlyUnreadConversation(boolean IsOnlyUnreadConversation) {
		this.IsOnlyUnreadConversation = IsOnlyUnreadConversation;
	}

	public void setMarks(ArrayList<Integer> Marks) {
		this.Marks = Marks;
	}

	@Override
	public String toString() {
		return "ZIMGenConversationFilterOption"
		+ "{Marks=" + Marks
		+ ",ConversationTypes=" + ConversationTypes
		+ ",IsOnlyUnreadConversation=" + IsOnlyUnreadConversation
		+ ",IsNullFromJava=" + IsNullFromJava
		+ "}";
	}

	/**
	 * Both list parameters have the same type, so passing Marks and ConversationTypes in swapped
	 * order compiles and silently stores each in the other's field.
	 */
	public ZIMGenConversationFilterOption(ArrayList<Integer> Marks, ArrayList<Integer> ConversationTypes, boolean IsOnlyUnreadConversation, boolean IsNullFromJava) {
		this.Marks = Marks;
		this.ConversationTypes = ConversationTypes;
		this.IsOnlyUnreadConversation = IsOnlyUnreadConversation;
		this.IsNullFromJava = IsNullFromJava;
	}
}
