/*
 * Pairs a user ID with an int relation type code and a flag. The class is package-private, so only
 * code in this package creates or reads it.
 */
package im.zego.zim.internal.generated;

final class ZIMGenFriendRelationInfo
{
    @Override
    public String toString() {
        return "ZIMGenFriendRelationInfo{Type=" + Type
            + ",UserID=" + UserID
            + ",IsNullFromJava=" + IsNullFromJava
            + "}";
    }

    /**
     * 好友关系类型
     * 
     */
    int Type;
    /**
     * 用户 ID
     * 
     */
    String UserID;

    /**
     * Stored and printed as given; no method in this class branches on it.
     */
    boolean IsNullFromJava;

    public ZIMGenFriendRelationInfo(int Type, String UserID, boolean IsNullFromJava)
    {
        this.Type = Type;
        this.UserID = UserID;
        this.IsNullFromJava = IsNullFromJava;
    }
    
	/**
	 * Leaves Type at 0, UserID null and the flag false.
	 */
	public ZIMGenFriendRelationInfo()
	{
        
	}

    public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

    public int getType()
    {
        return Type;
    }

    public String getUserID()
    {
        return UserID;
    }

    public void setIsNullFromJava(boolean isNullFromJava)
    {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setType(int type)
    {
        this.Type = type;
    }

    public void setUserID(String userID)
    {
        this.UserID = userID;
    }
    
}
