/*
 * Wraps a nested room info and a flag in a package-private holder, so only code in this package
 * reads or writes it.
 */
package im.zego.zim.internal.generated;

final class ZIMGenFullRoomInfo
{
    @Override
    public String toString() {
        return "ZIMGenFullRoomInfo{BaseInfo=" + BaseInfo
            + ",IsNullFromJava=" + IsNullFromJava
            + "}";
    }
    
    /**
     * 房间信息
     */
    ZIMGenRoomInfo BaseInfo;
    
    /**
     * Stored and printed as given; no method here branches on it.
     */
    boolean IsNullFromJava;


    public ZIMGenFullRoomInfo(ZIMGenRoomInfo BaseInfo, boolean IsNullFromJava)
    {
        this.BaseInfo = BaseInfo;
        this.IsNullFromJava = IsNullFromJava;
    }
    
	/**
	 * Leaves BaseInfo null and the flag false.
	 */
	public ZIMGenFullRoomInfo()
	{

	}

    public ZIMGenRoomInfo getBaseInfo()
    {
        return BaseInfo;
    }

    public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

    public void setBaseInfo(ZIMGenRoomInfo baseInfo)
    {
        this.BaseInfo = baseInfo;
    }

    public void setIsNullFromJava(boolean isNullFromJava)
    {
        this.IsNullFromJava = isNullFromJava;
    }

}
