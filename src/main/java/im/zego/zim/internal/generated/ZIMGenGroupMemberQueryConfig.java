/*
 * Holds an int NextFlag, an int Count and a boolean flag as mutable state with no validation,
 * filled through the constructor or the setters.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenGroupMemberQueryConfig {
    /**
     * Declared int here, so it cannot hold a value beyond Integer.MAX_VALUE, unlike the long
     * NextFlag of the muted-list query config.
     */
    int NextFlag;
    int Count;
    boolean IsNullFromJava;

    public ZIMGenGroupMemberQueryConfig() {}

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

    public String toString() {
        return "ZIMGenGroupMemberQueryConfig{NextFlag=" + this.NextFlag + ",Count=" + this.Count + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }

    /**
     * Both leading parameters are int, so swapping NextFlag and Count compiles without warning.
     */
    public ZIMGenGroupMemberQueryConfig(int nextFlag, int count, boolean isNullFromJava) {
        this.NextFlag = nextFlag;
        this.Count = count;
        this.IsNullFromJava = isNullFromJava;
    }
}
