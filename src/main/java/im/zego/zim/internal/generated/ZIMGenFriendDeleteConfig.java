/*
 * Holds the options for deleting friends: an int type code and a flag, kept as mutable fields with
 * getters and setters.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenFriendDeleteConfig
{
	@Override
    public String toString() {
        return "ZIMGenFriendDeleteConfig{Type=" + Type
            + ",IsNullFromJava=" + IsNullFromJava
            + "}";
    }
    /**
     * 删除的类型
     */

    int Type;

    /**
     * Stored and printed as given; no method here branches on it.
     */
    boolean IsNullFromJava;

    /**
     * Type is stored without checks.
     */
    public ZIMGenFriendDeleteConfig(int Type, boolean IsNullFromJava)
    {
        this.Type = Type;
        this.IsNullFromJava = IsNullFromJava;
    }
    
    /**
     * Leaves Type at 0 and the flag false.
     */
    public ZIMGenFriendDeleteConfig()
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
