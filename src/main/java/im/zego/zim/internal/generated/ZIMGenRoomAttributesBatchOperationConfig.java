package im.zego.zim.internal.generated;

/**
 * Holds the options for one batch of room attribute operations. Every field is a plain boolean, so
 * a default-constructed instance has all four flags false.
 */
public final class ZIMGenRoomAttributesBatchOperationConfig {

    /**
     * Whether to force the set. Default value: false.
     */
    boolean IsForce;

    /**
     * After the room attribute is set, whether to delete it after the owner of the attribute leaves the room. Default value: false.
     */
    boolean IsDeleteAfterOwnerLeft;

    /**
     * Whether to update the attribute owner. If set to true, the owner is changed from [Empty] to [local user]. If set to false, the owner remains as before.
     */
    boolean IsUpdateOwner;

    /**
     * Whether this struct is null value.
     */
    boolean IsNullFromJava;

    /**
     * Leaves every flag false, which matches the documented defaults for force, delete-after-leave
     * and owner update.
     */
    public ZIMGenRoomAttributesBatchOperationConfig() {}

    public boolean getIsDeleteAfterOwnerLeft () {
        return IsDeleteAfterOwnerLeft;
    }

    public boolean getIsForce () {
        return IsForce;
    }

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    public boolean getIsUpdateOwner () {
        return IsUpdateOwner;
    }

    public void setIsDeleteAfterOwnerLeft (boolean isDeleteAfterOwnerLeft) {
        this.IsDeleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
    }

    public void setIsForce (boolean isForce) {
        this.IsForce = isForce;
    }

    public void setIsNullFromJava (boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsUpdateOwner (boolean isUpdateOwner) {
        this.IsUpdateOwner = isUpdateOwner;
    }

    @Override
    public String toString() {
        // Prints the flags in declaration order, not in the alphabetical order used by the
        // accessors.
        return "ZIMGenRoomAttributesBatchOperationConfig{" +
               "IsForce=" + IsForce +
               ",IsDeleteAfterOwnerLeft=" + IsDeleteAfterOwnerLeft +
               ",IsUpdateOwner=" + IsUpdateOwner +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    /**
     * Arguments follow field declaration order; swapping two booleans compiles without error, so
     * callers must keep this order.
     */
    public ZIMGenRoomAttributesBatchOperationConfig(boolean isForce, boolean isDeleteAfterOwnerLeft, boolean isUpdateOwner, boolean isNullFromJava) {
        this.IsForce = isForce;
        this.IsDeleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
        this.IsUpdateOwner = isUpdateOwner;
        this.IsNullFromJava = isNullFromJava;
    }
}
