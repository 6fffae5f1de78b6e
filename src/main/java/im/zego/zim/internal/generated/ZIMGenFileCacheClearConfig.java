/*
 * Holds an end time as a long plus a boolean flag in a public mutable config for clearing a file
 * cache. The no-argument constructor leaves EndTime at 0, and no method checks its range.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenFileCacheClearConfig {
	long EndTime;
	boolean IsNullFromJava;

	public ZIMGenFileCacheClearConfig() {
	}

	public long getEndTime() {
		return this.EndTime;
	}

	public boolean getIsNullFromJava() {
		return this.IsNullFromJava;
	}

	public void setEndTime(long EndTime) {
		this.EndTime = EndTime;
	}

	public void setIsNullFromJava(boolean IsNullFromJava) {
		this.IsNullFromJava = IsNullFromJava;
	}

	@Override
	public String toString() {
		return "ZIMGenFileCacheClearConfig"
		+ "{EndTime=" + EndTime
		+ ",IsNullFromJava=" + IsNullFromJava
		+ "}";
	}

	public ZIMGenFileCacheClearConfig(long EndTime, boolean IsNullFromJava) {
		this.EndTime = EndTime;
		this.IsNullFromJava = IsNullFromJava;
	}
}
