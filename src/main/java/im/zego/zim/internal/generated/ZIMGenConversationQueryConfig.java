/*
 * Configures a paged conversation query with a cursor record and a count, plus a boolean flag, all
 * stored without checks.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenConversationQueryConfig {
	/**
	 * Holds a whole conversation record by reference and is null until set.
	 */
	ZIMGenConversation NextConversation;
	/**
	 * Any int is accepted here, including zero or a negative value.
	 */
	int Count;
	boolean IsNullFromJava;

	public ZIMGenConversationQueryConfig() {
	}

	public int getCount() {
		return this.Count;
	}

	public boolean getIsNullFromJava() {
		return this.IsNullFromJava;
	}

	public ZIMGenConversation getNextConversation() {
		return this.NextConversation;
	}

	public void setCount(int Count) {
		this.Count = Count;
	}

	public void setIsNullFromJava(boolean IsNullFromJava) {
		this.IsNullFromJava = IsNullFromJava;
	}

	public void setNextConversation(ZIMGenConversation NextConversation) {
		this.NextConversation = NextConversation;
	}

	@Override
	public String toString() {
		return "ZIMGenConversationQueryConfig"
		+ "{NextConversation=" + NextConversation
		+ ",Count=" + Count
		+ ",IsNullFromJava=" + IsNullFromJava
		+ "}";
	}

	public ZIMGenConversationQueryConfig(ZIMGenConversation NextConversation, int Count, boolean IsNullFromJava) {
		this.NextConversation = NextConversation;
		this.Count = Count;
		this.IsNullFromJava = IsNullFromJava;
	}
}
