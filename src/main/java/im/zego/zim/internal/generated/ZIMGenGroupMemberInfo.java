/*
 * Holds one group member's record as plain mutable state: a nickname, an int role code, an avatar
 * URL, a long mute expiry timestamp, nested user and group-enter records, and a boolean flag. The
 * fields are package-private, so other code in this package can read or write them directly
 * without the accessors. An instance is built either empty through the no-argument constructor and
 * then filled by setters, or in one step through the seven-argument constructor. No method
 * validates or derives anything.
 */
package im.zego.zim.internal.generated;

final class ZIMGenGroupMemberInfo {
    String MemberNickName;
    int MemberRole;
    String MemberAvatarUrl;
    long MuteExpiredTimestamp;
    ZIMGenUserInfo UserInfo;
    ZIMGenGroupEnterInfo GroupEnterInfo;
    /**
     * The no-argument constructor leaves this false, and no method in this class reads it to
     * change behaviour.
     */
    boolean IsNullFromJava;

    public ZIMGenGroupMemberInfo() {}

    public ZIMGenGroupEnterInfo getGroupEnterInfo() {
        return GroupEnterInfo;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public String getMemberAvatarUrl() {
        return MemberAvatarUrl;
    }

    public String getMemberNickName() {
        return MemberNickName;
    }

    public int getMemberRole() {
        return MemberRole;
    }

    public long getMuteExpiredTimestamp() {
        return MuteExpiredTimestamp;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this record.
     */
    public ZIMGenUserInfo getUserInfo() {
        return UserInfo;
    }

    public void setGroupEnterInfo(ZIMGenGroupEnterInfo groupEnterInfo) {
        GroupEnterInfo = groupEnterInfo;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        IsNullFromJava = isNullFromJava;
    }

    public void setMemberAvatarUrl(String memberAvatarUrl) {
        MemberAvatarUrl = memberAvatarUrl;
    }

    public void setMemberNickName(String memberNickName) {
        MemberNickName = memberNickName;
    }

    public void setMemberRole(int memberRole) {
        MemberRole = memberRole;
    }

    public void setMuteExpiredTimestamp(long muteExpiredTimestamp) {
        MuteExpiredTimestamp = muteExpiredTimestamp;
    }

    public void setUserInfo(ZIMGenUserInfo userInfo) {
        UserInfo = userInfo;
    }

    /**
     * Built by string concatenation, so a null string or nested field prints as "null" and each
     * nested record adds its own toString output.
     */
    public String toString() {
        return "ZIMGenGroupMemberInfo{MemberNickName=" + this.MemberNickName + ",MemberRole=" + this.MemberRole + ",MemberAvatarUrl=" + this.MemberAvatarUrl + ",MuteExpiredTimestamp=" + this.MuteExpiredTimestamp + ",UserInfo=" + this.UserInfo + ",GroupEnterInfo=" + this.GroupEnterInfo + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }

    /**
     * Parameter order matches the toString order, not the alphabetical accessor order. Swapping
     * the two String arguments still compiles, and the mistake only shows in the stored values.
     */
    public ZIMGenGroupMemberInfo(String memberNickName, int memberRole, String memberAvatarUrl, long muteExpiredTimestamp, ZIMGenUserInfo userInfo, ZIMGenGroupEnterInfo groupEnterInfo, boolean isNullFromJava) {
        this.MemberNickName = memberNickName;
        this.MemberRole = memberRole;
        this.MemberAvatarUrl = memberAvatarUrl;
        this.MuteExpiredTimestamp = muteExpiredTimestamp;
        this.UserInfo = userInfo;
        this.GroupEnterInfo = groupEnterInfo;
        this.IsNullFromJava = isNullFromJava;
    }
}
