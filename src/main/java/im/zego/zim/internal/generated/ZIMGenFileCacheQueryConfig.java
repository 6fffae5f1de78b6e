/*
 * Carries an end time as a long plus a boolean flag for a file cache query. Its members match the
 * clear-cache config above, but it is a separate type, so one cannot be passed where the other is
 * expected.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenFileCacheQueryConfig {
	long EndTime;
	boolean IsNullFromJava;

	public ZIMGenFileCacheQueryConfig() {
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
		return "ZIMGenFileCacheQueryConfig"
		+ "{EndTime=" + EndTime
		+ ",IsNullFromJava=" + IsNullFromJava
		+ "}";
	}

	/**
	 * Stores both values in declaration order without checks.
	 */
	public ZIMGenFileCacheQueryConfig(long EndTime, boolean IsNullFromJava) {
		this.EndTime = EndTime;
		this.IsNullFromJava = IsNullFromJava;
	}
}
