/*
 * Holds a long NextFlag, an int Count and a boolean flag as mutable state, set through the
 * three-argument constructor or the setters and passed on unchecked.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenGroupMemberMutedListQueryConfig {
    /**
     * Declared long, unlike the int NextFlag of the member query config, so values above
     * Integer.MAX_VALUE fit here.
     */
    long NextFlag;
    int Count;
    boolean IsNullFromJava;

    public ZIMGenGroupMemberMutedListQueryConfig() {}

    public int getCount() {
        return Count;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public long getNextFlag() {
        return NextFlag;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        IsNullFromJava = isNullFromJava;
    }

    public void setNextFlag(long nextFlag) {
        NextFlag = nextFlag;
    }

    public String toString() {
        return "ZIMGenGroupMemberMutedListQueryConfig{NextFlag=" + this.NextFlag + ",Count=" + this.Count + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }

    /**
     * The order is NextFlag, Count, flag. Two int variables passed in swapped order still compile,
     * because an int widens to long.
     */
    public ZIMGenGroupMemberMutedListQueryConfig(long nextFlag, int count, boolean isNullFromJava) {
        this.NextFlag = nextFlag;
        this.Count = count;
        this.IsNullFromJava = isNullFromJava;
    }
}
