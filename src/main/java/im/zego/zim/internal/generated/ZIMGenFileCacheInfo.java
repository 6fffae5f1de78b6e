/*
 * Reports a total file size as a long plus a boolean flag, in a package-private record read
 * through getters. A long can hold sizes beyond 2,147,483,647 bytes, the point where an int would
 * overflow.
 */
package im.zego.zim.internal.generated;

final class ZIMGenFileCacheInfo {
	long TotalFileSize;
	boolean IsNullFromJava;

	public ZIMGenFileCacheInfo() {
	}

	public boolean getIsNullFromJava() {
		return this.IsNullFromJava;
	}

	public long getTotalFileSize() {
		return this.TotalFileSize;
	}

	public void setIsNullFromJava(boolean IsNullFromJava) {
		this.IsNullFromJava = IsNullFromJava;
	}

	public void setTotalFileSize(long TotalFileSize) {
		this.TotalFileSize = TotalFileSize;
	}

	@Override
	public String toString() {
		return "ZIMGenFileCacheInfo"
		+ "{TotalFileSize=" + TotalFileSize
		+ ",IsNullFromJava=" + IsNullFromJava
		+ "}";
	}

	public ZIMGenFileCacheInfo(long TotalFileSize, boolean IsNullFromJava) {
		this.TotalFileSize = TotalFileSize;
		this.IsNullFromJava = IsNullFromJava;
	}
}
