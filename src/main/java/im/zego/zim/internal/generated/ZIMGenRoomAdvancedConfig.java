/*
 * Public holder for room options: a map of string attributes, a destroy delay as a long and the
 * IsNullFromJava flag. Values are set through the three-argument constructor or setters and read
 * through getters, with no checks.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public final class ZIMGenRoomAdvancedConfig{

    // roomAttributes      map<string, string>    property of the room
    // roomDestroyDelayTime long                   room destruction delay time
    // isNullFromJava     boolean                whether is null from java


    HashMap<String,String> RoomAttributes;

    /**
     * Any long is accepted, including negatives, and the unit is not defined in this class.
     */
    long RoomDestroyDelayTime;

    boolean IsNullFromJava;


    /**
     * Assigns the delay before the map, out of declaration order. This has no effect because each
     * assignment is independent.
     */
    public ZIMGenRoomAdvancedConfig() 
    {
        this.RoomDestroyDelayTime = 0;

        this.RoomAttributes = null;

        this.IsNullFromJava = false;

    }

    public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

	/**
	 * Returns the stored HashMap itself, so entries a caller adds become part of this
	 * configuration.
	 */
	public HashMap<String,String> getRoomAttributes()
    {
        return RoomAttributes;
    }

	public long getRoomDestroyDelayTime()
    {
        return RoomDestroyDelayTime;
    }

	public void setIsNullFromJava(boolean IsNullFromJava)
    {
        this.IsNullFromJava = IsNullFromJava; 
    }

	public void setRoomAttributes(HashMap<String,String> RoomAttributes)
    {
        this.RoomAttributes = RoomAttributes; 
    }

	public void setRoomDestroyDelayTime(long RoomDestroyDelayTime)
    {
        this.RoomDestroyDelayTime = RoomDestroyDelayTime; 
    }

    @Override
    public String toString() {
        // HashMap.toString prints {key=value} pairs in the map's iteration order, so attributes
        // need not appear in the order they were put in.
        return "ZIMGenRoomAdvancedConfig{"
                + "RoomAttributes=" + RoomAttributes + ","
                + "RoomDestroyDelayTime=" + RoomDestroyDelayTime + ","
                + "IsNullFromJava=" + IsNullFromJava + "}";
    }

    public ZIMGenRoomAdvancedConfig(HashMap<String,String> RoomAttributes, long RoomDestroyDelayTime, boolean IsNullFromJava)
    {

        this.RoomAttributes = RoomAttributes;

        this.RoomDestroyDelayTime = RoomDestroyDelayTime;

        this.IsNullFromJava = IsNullFromJava;

    }

    
}
