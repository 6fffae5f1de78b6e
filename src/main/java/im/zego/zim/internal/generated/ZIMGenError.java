/*
 * Pairs a message string with an int error code in a package-private mutable record; new
 * ZIMGenError("timeout", 5).toString() gives ZIMGenError{Message=timeout,ErrorCode=5}.
 */
package im.zego.zim.internal.generated;

final class ZIMGenError {
	String Message;
	int ErrorCode;

	public ZIMGenError() {
	}

	public int getErrorCode() {
		return this.ErrorCode;
	}

	public String getMessage() {
		return this.Message;
	}

	public void setErrorCode(int ErrorCode) {
		this.ErrorCode = ErrorCode;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	@Override
	public String toString() {
		return "ZIMGenError"
		+ "{Message=" + Message
		+ ",ErrorCode=" + ErrorCode
		+ "}";
	}

	public ZIMGenError(String Message, int ErrorCode) {
		this.Message = Message;
		this.ErrorCode = ErrorCode;
	}
}
