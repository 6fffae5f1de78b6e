/*
 * Describes a mute state as an int Mode, a long ExpiredTimestamp, a list of Integer roles and a
 * boolean flag. It differs from the mute config by holding a long timestamp where that class holds
 * an int duration, and no code here converts one into the other.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenGroupMuteInfo {
    int Mode;
    /**
     * Zero after the no-argument constructor, and no method here compares it with the current
     * time.
     */
    long ExpiredTimestamp;
    ArrayList<Integer> Roles;
    boolean IsNullFromJava;

    public ZIMGenGroupMuteInfo() {}

    public long getExpiredTimestamp() {
        return ExpiredTimestamp;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public int getMode() {
        return Mode;
    }

    /**
     * Returns the list itself, so adding to the result changes this record.
     */
    public ArrayList<Integer> getRoles() {
        return Roles;
    }

    public void setExpiredTimestamp(long expiredTimestamp) {
        ExpiredTimestamp = expiredTimestamp;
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
        return "ZIMGenGroupMuteInfo{Mode=" + this.Mode + ",ExpiredTimestamp=" + this.ExpiredTimestamp + ",Roles=" + this.Roles + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }

    public ZIMGenGroupMuteInfo(int mode, long expiredTimestamp, ArrayList<Integer> roles, boolean isNullFromJava) {
        this.Mode = mode;
        this.ExpiredTimestamp = expiredTimestamp;
        this.Roles = roles;
        this.IsNullFromJava = isNullFromJava;
    }
}
