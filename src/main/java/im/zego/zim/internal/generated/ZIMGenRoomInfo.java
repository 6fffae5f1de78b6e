/*
 * Holds a room's ID and name together with a null marker, as mutable fields read and written
 * through getters, setters or the three-argument constructor.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomInfo {

    /**
     * Room ID.
     */
    String RoomId;

    /**
     * Room name.
     */
    String RoomName;

    /**
     * Whether this struct is null value.
     */
    boolean IsNullFromJava;

    /**
     * Both strings start as null and the marker as false.
     */
    public ZIMGenRoomInfo() {}

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    public String getRoomId () {
        return RoomId;
    }

    public String getRoomName () {
        return RoomName;
    }

    public void setIsNullFromJava (boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setRoomId (String roomId) {
        this.RoomId = roomId;
    }

    public void setRoomName (String roomName) {
        this.RoomName = roomName;
    }

    @Override
    public String toString() {
        // A null ID or name prints as the word null, so right after the no-argument constructor
        // this gives ZIMGenRoomInfo{RoomId=null,RoomName=null,IsNullFromJava=false}.
        return "ZIMGenRoomInfo{" +
               "RoomId=" + RoomId +
               ",RoomName=" + RoomName +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    public ZIMGenRoomInfo(String roomId, String roomName, boolean isNullFromJava) {
        this.RoomId = roomId;
        this.RoomName = roomName;
        this.IsNullFromJava = isNullFromJava;
    }
}
