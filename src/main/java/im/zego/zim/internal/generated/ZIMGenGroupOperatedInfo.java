/*
 * Gathers the member record of an operated user together with a separate user ID, user name,
 * member nickname and int role. Unlike most of these records, it has no boolean flag. The nested
 * record and the flat fields are set independently, so nothing keeps MemberNickName equal to the
 * nickname inside OperatedUserInfo.
 */
package im.zego.zim.internal.generated;

final class ZIMGenGroupOperatedInfo {
    /**
     * Null unless set, in which case toString prints OperatedUserInfo=null.
     */
    ZIMGenGroupMemberInfo OperatedUserInfo;
    String UserId;
    String UserName;
    String MemberNickName;
    int MemberRole;

    public ZIMGenGroupOperatedInfo() {}

    public String getMemberNickName() {
        return MemberNickName;
    }

    public int getMemberRole() {
        return MemberRole;
    }

    public ZIMGenGroupMemberInfo getOperatedUserInfo() {
        return OperatedUserInfo;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setMemberNickName(String memberNickName) {
        MemberNickName = memberNickName;
    }

    public void setMemberRole(int memberRole) {
        MemberRole = memberRole;
    }

    public void setOperatedUserInfo(ZIMGenGroupMemberInfo operatedUserInfo) {
        OperatedUserInfo = operatedUserInfo;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String toString() {
        return "ZIMGenGroupOperatedInfo{OperatedUserInfo=" + this.OperatedUserInfo + ",UserId=" + this.UserId + ",UserName=" + this.UserName + ",MemberNickName=" + this.MemberNickName + ",MemberRole=" + this.MemberRole + "}";
    }

    /**
     * Three String parameters come in a row (userId, userName, memberNickName). Mixing up their
     * order compiles and only shows in the stored values.
     */
    public ZIMGenGroupOperatedInfo(ZIMGenGroupMemberInfo operatedUserInfo, String userId, String userName, String memberNickName, int memberRole) {
        this.OperatedUserInfo = operatedUserInfo;
        this.UserId = userId;
        this.UserName = userName;
        this.MemberNickName = memberNickName;
        this.MemberRole = memberRole;
    }
}
