/*
 * Pairs a room member's user ID with that member's key-value attributes and a null marker, in a
 * class visible only inside its package. The operated-info and update-info holders in the same
 * package embed it as a field.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

final
class ZIMGenRoomMemberAttributesInfo {

    /**
     * ID of the room member.
     */
    String UserId;

    /**
     * Attribute content, string type.
     */
    HashMap<String, String> Attributes;

    /**
     * Whether this struct is null value.
     */
    boolean IsNullFromJava;

    public ZIMGenRoomMemberAttributesInfo() {}

    /**
     * Returns the stored map, not a copy, so changes made through it show up in this object.
     */
    public HashMap<String, String> getAttributes () {
        return Attributes;
    }

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    public String getUserId () {
        return UserId;
    }

    /**
     * Keeps the caller's map reference as is, so later changes to that map are seen here.
     */
    public void setAttributes (HashMap<String, String> attributes) {
        this.Attributes = attributes;
    }

    public void setIsNullFromJava (boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setUserId (String userId) {
        this.UserId = userId;
    }

    @Override
    public String toString() {
        return "ZIMGenRoomMemberAttributesInfo{" +
               "UserId=" + UserId +
               ",Attributes=" + Attributes +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    public ZIMGenRoomMemberAttributesInfo(String userId, HashMap<String, String> attributes, boolean isNullFromJava) {
        this.UserId = userId;
        this.Attributes = attributes;
        this.IsNullFromJava = isNullFromJava;
    }
}
