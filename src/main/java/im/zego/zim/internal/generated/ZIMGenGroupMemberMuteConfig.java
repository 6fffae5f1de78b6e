/*
 * Carries one int Duration and a boolean flag as a mutable value, with no checks on either. After
 * the no-argument constructor they are 0 and false.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenGroupMemberMuteConfig {
    int Duration;
    boolean IsNullFromJava;

    public ZIMGenGroupMemberMuteConfig() {}

    public int getDuration() {
        return Duration;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    /**
     * Stores the value as given, so a zero or negative duration passes through unchanged.
     */
    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        IsNullFromJava = isNullFromJava;
    }

    public String toString() {
        return "ZIMGenGroupMemberMuteConfig{Duration=" + this.Duration + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }

    public ZIMGenGroupMemberMuteConfig(int duration, boolean isNullFromJava) {
        this.Duration = duration;
        this.IsNullFromJava = isNullFromJava;
    }
}
