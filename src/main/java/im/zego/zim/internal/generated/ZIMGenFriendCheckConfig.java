/*
 * Holds the options for checking friend relations: an int type code and a flag, kept as mutable
 * fields with getters and setters.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenFriendCheckConfig
{
	@Override
    public String toString() {
        return "ZIMGenFriendCheckConfig{Type=" + Type
            + ",IsNullFromJava=" + IsNullFromJava
            + "}";
    }
    /**
     * 查询好友的类型
     * 
     */
    int Type;

	/**
	 * Stored and printed as given; no method here branches on it.
	 */
	boolean IsNullFromJava;

    public ZIMGenFriendCheckConfig(int Type, boolean IsNullFromJava)
    {
        this.Type = Type;
        this.IsNullFromJava = IsNullFromJava;
    }
    
	/**
	 * Leaves Type at 0 and the flag false.
	 */
	public ZIMGenFriendCheckConfig()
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

    public void setIsNullFromJava(boolean isNullFromJava)
    {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setType(int type)
    {
        this.Type = type;
    }

}
