/*
 * Carries only a null marker and no other options, so an instance can say at most whether the
 * config counts as absent.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenSendingMessageCancelConfig {

    /**
     * Whether this struct is null value.
     */
    boolean IsNullFromJava;

    /**
     * The marker starts false.
     */
    public ZIMGenSendingMessageCancelConfig() {}

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    public void setIsNullFromJava (boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        return "ZIMGenSendingMessageCancelConfig{" +
               "IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    /**
     * Sets the marker directly, and true or false are the only two states an instance can hold.
     */
    public ZIMGenSendingMessageCancelConfig(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
}
