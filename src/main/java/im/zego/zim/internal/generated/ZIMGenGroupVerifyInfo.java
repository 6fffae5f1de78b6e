/*
 * Holds three int mode codes, JoinMode, InviteMode and BeInviteMode, with no check on their range.
 */
package im.zego.zim.internal.generated;

final class ZIMGenGroupVerifyInfo {
    int JoinMode;
    int InviteMode;
    int BeInviteMode;

    public ZIMGenGroupVerifyInfo() {}

    public int getBeInviteMode() {
        return BeInviteMode;
    }

    public int getInviteMode() {
        return InviteMode;
    }

    public int getJoinMode() {
        return JoinMode;
    }

    public void setBeInviteMode(int beInviteMode) {
        BeInviteMode = beInviteMode;
    }

    public void setInviteMode(int inviteMode) {
        InviteMode = inviteMode;
    }

    public void setJoinMode(int joinMode) {
        JoinMode = joinMode;
    }

    public String toString() {
        return "ZIMGenGroupVerifyInfo{JoinMode=" + this.JoinMode + ",InviteMode=" + this.InviteMode + ",BeInviteMode=" + this.BeInviteMode + "}";
    }

    /**
     * All three parameters are int, so their order (join, invite, be-invite) is the only guard
     * against mixing them up. The accessors are listed alphabetically, which runs in the opposite
     * order.
     */
    public ZIMGenGroupVerifyInfo(int joinMode, int inviteMode, int beInviteMode) {
        this.JoinMode = joinMode;
        this.InviteMode = inviteMode;
        this.BeInviteMode = beInviteMode;
    }
}
