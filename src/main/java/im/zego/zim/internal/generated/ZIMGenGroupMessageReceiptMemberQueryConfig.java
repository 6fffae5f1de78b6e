/*
 * Holds an int Count, an int NextFlag and a boolean flag, mutable through the setters and returned
 * exactly as set.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenGroupMessageReceiptMemberQueryConfig {
    int Count;
    int NextFlag;
    boolean IsNullFromJava;

    public ZIMGenGroupMessageReceiptMemberQueryConfig() {}

    public int getCount() {
        return Count;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public int getNextFlag() {
        return NextFlag;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        IsNullFromJava = isNullFromJava;
    }

    public void setNextFlag(int nextFlag) {
        NextFlag = nextFlag;
    }

    /**
     * Lists Count before NextFlag, matching the constructor order.
     */
    public String toString() {
        return "ZIMGenGroupMessageReceiptMemberQueryConfig{Count=" + this.Count + ",NextFlag=" + this.NextFlag + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }

    /**
     * Count comes first and NextFlag second, the same order as the search configs but the reverse
     * of the member query config. Both are int, so a wrong order compiles.
     */
    public ZIMGenGroupMessageReceiptMemberQueryConfig(int count, int nextFlag, boolean isNullFromJava) {
        this.Count = count;
        this.NextFlag = nextFlag;
        this.IsNullFromJava = isNullFromJava;
    }
}
