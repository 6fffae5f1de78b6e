/*
 * Holds one conversation's data as a mutable record: its ID and display strings, group mute and
 * disable state, a type code, an unread count, the last message, an ordering key, notification and
 * pin state, mention entries, a draft and integer marks. Objects are filled either with the
 * no-argument constructor plus setters or in one step with the full constructor, and read back
 * through getters. Because the fields are package-private, code in this package can also read and
 * write them directly, bypassing the setters. No method validates, copies or derives anything, so
 * every value reads back exactly as it was stored.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

/**
 * Final and package-private, so only classes in this package can name it and none can subclass it.
 */
final class ZIMGenConversation {
	String ConversationID;
	String ConversationName;
	String ConversationAvatarUrl;
	String ConversationAlias;
	long GroupMutedExpiredTime;
	boolean GroupIsDisabled;
	int Type;
	int UnreadMessageCount;
	/**
	 * Holds a reference to a nested message record; it stays null unless set, and toString embeds
	 * that record's own string form.
	 */
	ZIMGenMessage LastMessage;
	long OrderKey;
	int NotificationStatus;
	boolean IsPinned;
	/**
	 * Stored and returned by reference, so a caller that edits the list after passing it in, or
	 * after getting it, changes this record too.
	 */
	ArrayList<ZIMGenMessageMentionedInfo> MentionedInfoList;
	String Draft;
	ArrayList<Integer> Marks;
	/**
	 * Plain flag with no logic in this class; it is false until set.
	 */
	boolean IsNullFromJava;

	/**
	 * Leaves every reference field null, the numbers at zero and the flags false; callers then
	 * fill it through setters or direct field writes.
	 */
	public ZIMGenConversation() {
	}

	public String getConversationAlias() {
		return this.ConversationAlias;
	}

	public String getConversationAvatarUrl() {
		return this.ConversationAvatarUrl;
	}

	public String getConversationID() {
		return this.ConversationID;
	}

	public String getConversationName() {
		return this.ConversationName;
	}

	public String getDraft() {
		return this.Draft;
	}

	public boolean getGroupIsDisabled() {
		return this.GroupIsDisabled;
	}

	public long getGroupMutedExpiredTime() {
		return this.GroupMutedExpiredTime;
	}

	public boolean getIsNullFromJava() {
		return this.IsNullFromJava;
	}

	public boolean getIsPinned() {
		return this.IsPinned;
	}

	public ZIMGenMessage getLastMessage() {
		return this.LastMessage;
	}

	public ArrayList<Integer> getMarks() {
		return this.Marks;
	}

	public ArrayList<ZIMGenMessageMentionedInfo> getMentionedInfoList() {
		return this.MentionedInfoList;
	}

	public int getNotificationStatus() {
		return this.NotificationStatus;
	}

	public long getOrderKey() {
		return this.OrderKey;
	}

	public int getType() {
		return this.Type;
	}

	public int getUnreadMessageCount() {
		return this.UnreadMessageCount;
	}

	public void setConversationAlias(String ConversationAlias) {
		this.ConversationAlias = ConversationAlias;
	}

	public void setConversationAvatarUrl(String ConversationAvatarUrl) {
		this.ConversationAvatarUrl = ConversationAvatarUrl;
	}

	public void setConversationID(String ConversationID) {
		this.ConversationID = ConversationID;
	}

	public void setConversationName(String ConversationName) {
		this.ConversationName = ConversationName;
	}

	public void setDraft(String Draft) {
		this.Draft = Draft;
	}

	public void setGroupIsDisabled(boolean GroupIsDisabled) {
		this.GroupIsDisabled = GroupIsDisabled;
	}

	public void setGroupMutedExpiredTime(long GroupMutedExpiredTime) {
		this.GroupMutedExpiredTime = GroupMutedExpiredTime;
	}

	public void setIsNullFromJava(boolean IsNullFromJava) {
		this.IsNullFromJava = IsNullFromJava;
	}

	public void setIsPinned(boolean IsPinned) {
		this.IsPinned = IsPinned;
	}

	public void setLastMessage(ZIMGenMessage LastMessage) {
		this.LastMessage = LastMessage;
	}

	public void setMarks(ArrayList<Integer> Marks) {
		this.Marks = Marks;
	}

	public void setMentionedInfoList(ArrayList<ZIMGenMessageMentionedInfo> MentionedInfoList) {
		this.MentionedInfoList = MentionedInfoList;
	}

	public void setNotificationStatus(int NotificationStatus) {
		this.NotificationStatus = NotificationStatus;
	}

	public void setOrderKey(long OrderKey) {
		this.OrderKey = OrderKey;
	}

	public void setType(int Type) {
		this.Type = Type;
	}

	public void setUnreadMessageCount(int UnreadMessageCount) {
		this.UnreadMessageCount = UnreadMessageCount;
	}

	@Override
	public String toString() {
		// Builds a one-line dump in declaration order and writes unset references as the word
		// null; a record with only ConversationID "c1" set starts
		// ZIMGenConversation{ConversationID=c1,ConversationName=null and ends
		// IsNullFromJava=false}.
		return "ZIMGenConversation"
		+ "{ConversationID=" + ConversationID
		+ ",ConversationName=" + ConversationName
		+ ",ConversationAvatarUrl=" + ConversationAvatarUrl
		+ ",ConversationAlias=" + ConversationAlias
		+ ",GroupMutedExpiredTime=" + GroupMutedExpiredTime
		+ ",GroupIsDisabled=" + GroupIsDisabled
		+ ",Type=" + Type
		+ ",UnreadMessageCount=" + UnreadMessageCount
		+ ",LastMessage=" + LastMessage
		+ ",OrderKey=" + OrderKey
		+ ",NotificationStatus=" + NotificationStatus
		+ ",IsPinned=" + IsPinned
		+ ",MentionedInfoList=" + MentionedInfoList
		+ ",Draft=" + Draft
		+ ",Marks=" + Marks
		+ ",IsNullFromJava=" + IsNullFromJava
		+ "}";
	}

	/**
	 * Assigns all sixteen fields in declaration order without checks; several parameters share a
	 * type (six Strings, two longs, three booleans), so swapping two of them compiles and quietly
	 * stores the values in the wrong fields.
	 */
	public ZIMGenConversation(String ConversationID, String ConversationName, String ConversationAvatarUrl, String ConversationAlias, long GroupMutedExpiredTime, boolean GroupIsDisabled, int Type, int UnreadMessageCount, ZIMGenMessage LastMessage, long OrderKey, int NotificationStatus, boolean IsPinned, ArrayList<ZIMGenMessageMentionedInfo> MentionedInfoList, String Draft, ArrayList<Integer> Marks, boolean IsNullFromJava) {
		this.ConversationID = ConversationID;
		this.ConversationName = ConversationName;
		this.ConversationAvatarUrl = ConversationAvatarUrl;
		this.ConversationAlias = ConversationAlias;
		this.GroupMutedExpiredTime = GroupMutedExpiredTime;
		this.GroupIsDisabled = GroupIsDisabled;
		this.Type = Type;
		this.UnreadMessageCount = UnreadMessageCount;
		this.LastMessage = LastMessage;
		this.OrderKey = OrderKey;
		this.NotificationStatus = NotificationStatus;
		this.IsPinned = IsPinned;
		this.MentionedInfoList = MentionedInfoList;
		this.Draft = Draft;
		this.Marks = Marks;
		this.IsNullFromJava = IsNullFromJava;
	}
}
