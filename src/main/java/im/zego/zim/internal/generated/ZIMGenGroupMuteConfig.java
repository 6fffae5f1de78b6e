/*
 * Combines an int Mode, an int Duration, a list of Integer role codes and a boolean flag in one
 * mutable value. The class is public while several sibling records are package-private, so code
 * outside this package can build and fill it.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenGroupMuteConfig {
    int Mode;
    /**
     * An int, so it is bounded by Integer.MAX_VALUE, whereas the matching mute-info record stores
     * a long ExpiredTimestamp.
     */
    int Duration;
    /**
     * Kept by reference and left null by the no-argument constructor. Elements are boxed Integer
     * values, so a null element throws NullPointerException if it is unboxed to int.
     */
    ArrayList<Integer> Roles;
    boolean IsNullFromJava;

    public ZIMGenGroupMuteConfig() {}

    public int getDuration() {
        return Duration;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public int getMode() {
        return Mode;
    }

    public ArrayList<Integer> getRoles() {
        return Roles;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        IsNullFromJava = isNullFromJava;
    }

    public void setMode(int mode) {
        Mode = mode;
    }

    public void setRoles(ArrayList<Integer> roles) {
        Roles = roles;
    }

    public String toString() {
        return "ZIMGenGroupMuteConfig{Mode=" + this.Mode + ",Duration=" + this.Duration + ",Roles=" + this.Roles + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }

    public ZIMGenGroupMuteConfig(int mode, int duration, ArrayList<Integer> roles, boolean isNullFromJava) {
        this.Mode = mode;
        this.Duration = duration;
        this.Roles = roles;
        this.IsNullFromJava = isNullFromJava;
    }
}
