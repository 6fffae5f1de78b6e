/*
 * Holds two flags for deleting room attributes, a force flag and a null marker, as mutable state
 * set field by field or all at once through the two-argument constructor.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomAttributesDeleteConfig {

    /**
     * Whether to force the delete.
     */
    boolean IsForce;

    /**
     * Whether this struct is null value.
     */
    boolean IsNullFromJava;

    /**
     * Leaves both flags false, the Java default for boolean fields.
     */
    public ZIMGenRoomAttributesDeleteConfig() {}

    public boolean getIsForce () {
        return IsForce;
    }

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    public void setIsForce (boolean isForce) {
        this.IsForce = isForce;
    }

    public void setIsNullFromJava (boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // With force true and the marker false this yields
        // ZIMGenRoomAttributesDeleteConfig{IsForce=true,IsNullFromJava=false}.
        return "ZIMGenRoomAttributesDeleteConfig{" +
               "IsForce=" + IsForce +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    public ZIMGenRoomAttributesDeleteConfig(boolean isForce, boolean isNullFromJava) {
        this.IsForce = isForce;
        this.IsNullFromJava = isNullFromJava;
    }
}
