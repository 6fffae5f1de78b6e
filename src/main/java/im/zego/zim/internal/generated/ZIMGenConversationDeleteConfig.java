/*
 * Carries one option, whether the server-side conversation is deleted as well, plus a boolean
 * flag. It is public and mutable, so code outside this package can build one. The no-argument
 * constructor leaves both booleans false.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenConversationDeleteConfig {
	boolean IsAlsoDeleteServerConversation;
	boolean IsNullFromJava;

	public ZIMGenConversationDeleteConfig() {
	}

	public boolean getIsAlsoDeleteServerConversation() {
		return this.IsAlsoDeleteServerConversation;
	}

	public boolean getIsNullFromJava() {
		return this.IsNullFromJava;
	}

	public void setIsAlsoDeleteServerConversation(boolean IsAlsoDeleteServerConversation) {
		this.IsAlsoDeleteServerConversation = IsAlsoDeleteServerConversation;
	}

	public void setIsNullFromJava(boolean IsNullFromJava) {
		this.IsNullFromJava = IsNullFromJava;
	}

	@Override
	public String toString() {
		return "ZIMGenConversationDeleteConfig"
		+ "{IsAlsoDeleteServerConversation=" + IsAlsoDeleteServerConversation
		+ ",IsNullFromJava=" + IsNullFromJava
		+ "}";
	}

	/**
	 * Takes the two flags in declaration order; since both are boolean, swapping the arguments
	 * still compiles but stores each value in the other field.
	 */
	public ZIMGenConversationDeleteConfig(boolean IsAlsoDeleteServerConversation, boolean IsNullFromJava) {
		this.IsAlsoDeleteServerConversation = IsAlsoDeleteServerConversation;
		this.IsNullFromJava = IsNullFromJava;
	}
}
