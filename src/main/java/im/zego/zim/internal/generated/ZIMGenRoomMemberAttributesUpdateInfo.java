/*
 * Wraps one member-attributes record, a user ID with its attributes, as the payload of an update,
 * in a class visible only inside its package.
 */
package im.zego.zim.internal.generated;

final
class ZIMGenRoomMemberAttributesUpdateInfo {

    /**
     * The room member properties that are updated, including their ID and user properties.
     */
    ZIMGenRoomMemberAttributesInfo Attributes;

    /**
     * The wrapped record starts null until it is set.
     */
    public ZIMGenRoomMemberAttributesUpdateInfo() {}

    public ZIMGenRoomMemberAttributesInfo getAttributes () {
        return Attributes;
    }

    public void setAttributes (ZIMGenRoomMemberAttributesInfo attributes) {
        this.Attributes = attributes;
    }

    @Override
    public String toString() {
        // Nested output comes from the inner record's toString, or is null when the record is
        // unset.
        return "ZIMGenRoomMemberAttributesUpdateInfo{" +
               "Attributes=" + Attributes +
               "}";
    }

    public ZIMGenRoomMemberAttributesUpdateInfo(ZIMGenRoomMemberAttributesInfo attributes) {
        this.Attributes = attributes;
    }
}
