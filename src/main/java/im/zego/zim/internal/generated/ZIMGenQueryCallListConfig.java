/*
 * Public holder for a paged query: how many entries to ask for, a long marker and the
 * IsNullFromJava flag. Its fields, constructors and methods match ZIMGenRepliedListQueryConfig one
 * for one, and the two classes differ only in name.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenQueryCallListConfig{

    // count              int                    number of queries
    // nextFlag           long                   query marker
    // isNullFromJava     boolean                whether is null from java


    int Count;

    /**
     * Defaults to 0. This class gives 0 no special meaning and stores whatever long is set.
     */
    long NextFlag;

    boolean IsNullFromJava;


    public ZIMGenQueryCallListConfig() 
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
        // For new ZIMGenQueryCallListConfig(20, 0, false) this returns
        // ZIMGenQueryCallListConfig{Count=20,NextFlag=0,IsNullFromJava=false}.
        return "ZIMGenQueryCallListConfig{"
                + "Count=" + Count + ","
                + "NextFlag=" + NextFlag + ","
                + "IsNullFromJava=" + IsNullFromJava + "}";
    }

    public ZIMGenQueryCallListConfig(int Count, long NextFlag, boolean IsNullFromJava)
    {

        this.Count = Count;

        this.NextFlag = NextFlag;

        this.IsNullFromJava = IsNullFromJava;

    }

    
}
