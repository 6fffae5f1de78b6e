/*
 * Holds a page request for the friend list: a count, a next-page cursor and a flag, as plain
 * mutable fields.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenFriendListQueryConfig
{
	@Override
    public String toString() {
        return "ZIMGenFriendListQueryConfig{Count=" + Count
            + ",NextFlag=" + NextFlag
            + ",IsNullFromJava=" + IsNullFromJava
            + "}";
    }
    /**
     * 查询的个数
     * 
     */
    int Count;
    /**
     * 下一个游标 上次查询返回的 nextFlag
     * 
     */
    int NextFlag;

    /**
     * Stored and printed as given; no method here branches on it.
     */
    boolean IsNullFromJava;

    /**
     * Stores values unchanged, so a zero or negative Count or NextFlag is not checked here.
     */
    public ZIMGenFriendListQueryConfig(int Count, int NextFlag, boolean IsNullFromJava)
    {
        this.Count = Count;
        this.NextFlag = NextFlag;
        this.IsNullFromJava = IsNullFromJava;
    }

    /**
     * Leaves both ints at 0 and the flag false.
     */
    public ZIMGenFriendListQueryConfig()
    {

    }

    public int getCount()
    {
        return Count;
    }

    public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

    public int getNextFlag()
    {
        return NextFlag;
    }

    public void setCount(int count)
    {
        this.Count = count;
    }

    public void setIsNullFromJava(boolean isNullFromJava)
    {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setNextFlag(int nextFlag)
    {
        this.NextFlag = nextFlag;
    }

}
