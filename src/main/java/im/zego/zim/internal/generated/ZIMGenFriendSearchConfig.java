/*
 * Holds a paged friend search request: a count, a next-page cursor, a list of keywords, a switch
 * for also matching friend aliases, and a flag. All are mutable fields set by the five-argument
 * constructor or the setters.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenFriendSearchConfig
{
    @Override
    public String toString() {
        // Keywords prints in ArrayList's bracket form, so the keywords a and b appear as
        // Keywords=[a, b]. An unset list prints as null.
        return "ZIMGenFriendSearchConfig{Count=" + Count
            + ",NextFlag=" + NextFlag
            + ",Keywords=" + Keywords
            + ",IsAlsoMatchFriendAlias=" + IsAlsoMatchFriendAlias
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
     * 关键字 -可关键字多个
     */
    ArrayList<String> Keywords;
    
    /**
     *  是否同时匹配好友别名
     */
    boolean IsAlsoMatchFriendAlias;
    
    /**
     * Stored and printed as given; no method here branches on it.
     */
    boolean IsNullFromJava;

    public ZIMGenFriendSearchConfig(int Count, int NextFlag, ArrayList<String> Keywords, boolean IsAlsoMatchFriendAlias, boolean IsNullFromJava)
    {
        this.Count = Count;
        this.NextFlag = NextFlag;
        this.Keywords = Keywords;
        this.IsAlsoMatchFriendAlias = IsAlsoMatchFriendAlias;
        this.IsNullFromJava = IsNullFromJava;
    }
    
	/**
	 * Leaves Count and NextFlag at 0, Keywords null and both booleans false, so alias matching
	 * starts off.
	 */
	public ZIMGenFriendSearchConfig()
	{
        
	}
   
    public int getCount()
    {
        return Count;
    }

    public boolean getIsAlsoMatchFriendAlias()
    {
        return IsAlsoMatchFriendAlias;
    }

    public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

    public ArrayList<String> getKeywords()
    {
        return Keywords;
    }

    public int getNextFlag()
    {
        return NextFlag;
    }

    public void setCount(int count)
    {
        this.Count = count;
    }

    public void setIsAlsoMatchFriendAlias(boolean isAlsoMatchFriendAlias)
    {
        this.IsAlsoMatchFriendAlias = isAlsoMatchFriendAlias;
    }

    public void setIsNullFromJava(boolean isNullFromJava)
    {
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Keeps the caller's list reference, so keywords added to that list later also appear here.
     */
    public void setKeywords(ArrayList<String> keywords)
    {
        this.Keywords = keywords;
    }

    public void setNextFlag(int nextFlag)
    {
        this.NextFlag = nextFlag;
    }

}
