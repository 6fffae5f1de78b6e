/*
 * Pairs a nested user record with a member nickname, an int role and a boolean flag. The class and
 * its fields are package-private, which limits use to this package. The class only holds state and
 * does no derivation or validation.
 */
package im.zego.zim.internal.generated;

final class ZIMGenGroupMemberSimpleInfo {
    /**
     * Null after the no-argument constructor, in which case toString prints BaseInfo=null rather
     * than failing.
     */
    ZIMGenUserInfo BaseInfo;
    String MemberNickname;
    /**
     * Stored as a raw int, and no check restricts it to any set of values.
     */
    int MemberRole;
    boolean IsNullFromJava;

    public ZIMGenGroupMemberSimpleInfo() {}

    public ZIMGenUserInfo getBaseInfo() {
        return BaseInfo;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public String getMemberNickname() {
        return MemberNickname;
    }

    public int getMemberRole() {
        return MemberRole;
    }

    public void setBaseInfo(ZIMGenUserInfo baseInfo) {
        BaseInfo = baseInfo;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        IsNullFromJava = isNullFromJava;
    }

    public void setMemberNickname(String memberNickname) {
        MemberNickname = memberNickname;
    }

    public void setMemberRole(int memberRole) {
        MemberRole = memberRole;
    }

    public String toString() {
        return "ZIMGenGroupMemberSimpleInfo{BaseInfo=" + this.BaseInfo + ",MemberNickname=" + this.MemberNickname + ",MemberRole=" + this.MemberRole + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }

    /**
     * This class spells the field MemberNickname with a lower-case "n", while the full member
     * record uses MemberNickName. Field names differ between these otherwise similar records.
     */
    public ZIMGenGroupMemberSimpleInfo(ZIMGenUserInfo baseInfo, String memberNickname, int memberRole, boolean isNullFromJava) {
        this.BaseInfo = baseInfo;
        this.MemberNickname = memberNickname;
        this.MemberRole = memberRole;
        this.IsNullFromJava = isNullFromJava;
    }
}
