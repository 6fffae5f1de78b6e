/*
 * Carries one change to room attributes: an integer action code and the map of affected keys and
 * values. The class is visible only inside its package.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

final
class ZIMGenRoomAttributesUpdateInfo {

    /**
     * Action types of room attributes.
     */
    int Action;

    /**
     * The specific content of the room's modified property.
     */
    HashMap<String, String> RoomAttributes;

    /**
     * Action starts at 0 and the map at null until they are set.
     */
    public ZIMGenRoomAttributesUpdateInfo() {}

    public int getAction () {
        return Action;
    }

    /**
     * Returns the stored map itself rather than a copy, so edits by the caller change this
     * object's contents.
     */
    public HashMap<String, String> getRoomAttributes () {
        return RoomAttributes;
    }

    public void setAction (int action) {
        this.Action = action;
    }

    public void setRoomAttributes (HashMap<String, String> roomAttributes) {
        this.RoomAttributes = roomAttributes;
    }

    @Override
    public String toString() {
        return "ZIMGenRoomAttributesUpdateInfo{" +
               "Action=" + Action +
               ",RoomAttributes=" + RoomAttributes +
               "}";
    }

    public ZIMGenRoomAttributesUpdateInfo(int action, HashMap<String, String> roomAttributes) {
        this.Action = action;
        this.RoomAttributes = roomAttributes;
    }
}
