package im.zego.zim.internal.generated;

/**
 * Options for setting member attributes. Its only setting is the delete-after-leave flag, which
 * defaults to false.
 */
public final class ZIMGenRoomMemberAttributesSetConfig {

    /**
     * After a room member sets an attribute, whether to delete the attribute after the member leaves the room. Default value: false.
     */
    boolean IsDeleteAfterOwnerLeft;

    /**
     * Whether this struct is null value.
     */
    boolean IsNullFromJava;

    /**
     * Both flags start false, which matches the documented default.
     */
    public ZIMGenRoomMemberAttributesSetConfig() {}

    public boolean getIsDeleteAfterOwnerLeft () {
        return IsDeleteAfterOwnerLeft;
    }

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    public void setIsDeleteAfterOwnerLeft (boolean isDeleteAfterOwnerLeft) {
        this.IsDeleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
    }

    public void setIsNullFromJava (boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        return "ZIMGenRoomMemberAttributesSetConfig{" +
               "IsDeleteAfterOwnerLeft=" + IsDeleteAfterOwnerLeft +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    /**
     * The delete flag comes before the null marker; both are booleans, so a swapped call compiles
     * without error.
     */
    public ZIMGenRoomMemberAttributesSetConfig(boolean isDeleteAfterOwnerLeft, boolean isNullFromJava) {
        this.IsDeleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
        this.IsNullFromJava = isNullFromJava;
    }
}
