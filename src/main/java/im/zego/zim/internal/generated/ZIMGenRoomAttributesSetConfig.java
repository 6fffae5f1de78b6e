package im.zego.zim.internal.generated;

/**
 * Options for setting room attributes, with the same fields as the batch operation config. All
 * flags start false.
 */
public final class ZIMGenRoomAttributesSetConfig {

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
     * Leaves every flag false, which matches the documented defaults.
     */
    public ZIMGenRoomAttributesSetConfig() {}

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
        // Prints the flags in declaration order, independent of the accessor order.
        return "ZIMGenRoomAttributesSetConfig{" +
               "IsForce=" + IsForce +
               ",IsDeleteAfterOwnerLeft=" + IsDeleteAfterOwnerLeft +
               ",IsUpdateOwner=" + IsUpdateOwner +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    /**
     * Arguments follow field declaration order; four booleans in a row make a swapped argument
     * easy to miss.
     */
    public ZIMGenRoomAttributesSetConfig(boolean isForce, boolean isDeleteAfterOwnerLeft, boolean isUpdateOwner, boolean isNullFromJava) {
        this.IsForce = isForce;
        this.IsDeleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
        this.IsUpdateOwner = isUpdateOwner;
        this.IsNullFromJava = isNullFromJava;
    }
}
