/*
 * Public holder for a paged query: a requested count, a long marker and the IsNullFromJava flag.
 * It has the same shape as ZIMGenQueryCallListConfig, but neither class extends the other, so an
 * instance of one cannot be passed where the other is expected.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRepliedListQueryConfig{

    // count              int                    number of queries
    // nextFlag           long                   query marker
    // isNullFromJava     boolean                whether is null from java


    int Count;

    /**
     * Starts at 0 and accepts any long. No link to Count is enforced.
     */
    long NextFlag;

    boolean IsNullFromJava;


    public ZIMGenRepliedListQueryConfig() 
    {
        this.Count = 0;

        this.NextFlag = 0;

        this.IsNullFromJava = false;

    }

    public int getCount()
    {
        return Count;
    }

	public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

	public long getNextFlag()
    {
        return NextFlag;
    }

	public void setCount(int Count)
    {
        this.Count = Count; 
    }

	public void setIsNullFromJava(boolean IsNullFromJava)
    {
        this.IsNullFromJava = IsNullFromJava; 
    }

	public void setNextFlag(long NextFlag)
    {
        this.NextFlag = NextFlag; 
    }

    @Override
    public String toString() {
        return "ZIMGenRepliedListQueryConfig{"
                + "Count=" + Count + ","
                + "NextFlag=" + NextFlag + ","
                + "IsNullFromJava=" + IsNullFromJava + "}";
    }

    /**
     * Count comes first and NextFlag second, so passing (0, 20L, false) stores Count 0 and
     * NextFlag 20.
     */
    public ZIMGenRepliedListQueryConfig(int Count, long NextFlag, boolean IsNullFromJava)
    {

        this.Count = Count;

        this.NextFlag = NextFlag;

        this.IsNullFromJava = IsNullFromJava;

    }

    
}
