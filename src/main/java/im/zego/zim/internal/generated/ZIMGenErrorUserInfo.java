/*
 * Records a user ID string with an int reason code, set through the two-argument constructor or
 * setters; the no-argument constructor leaves UserId null and Reason at 0.
 */
package im.zego.zim.internal.generated;

final class ZIMGenErrorUserInfo {
	String UserId;
	int Reason;

	public ZIMGenErrorUserInfo() {
	}

	public int getReason() {
		return this.Reason;
	}

	public String getUserId() {
		return this.UserId;
	}

	public void setReason(int Reason) {
		this.Reason = Reason;
	}

	public void setUserId(String UserId) {
		this.UserId = UserId;
	}

	@Override
	public String toString() {
		return "ZIMGenErrorUserInfo"
		+ "{UserId=" + UserId
		+ ",Reason=" + Reason
		+ "}";
	}

	public ZIMGenErrorUserInfo(String UserId, int Reason) {
		this.UserId = UserId;
		this.Reason = Reason;
	}
}
