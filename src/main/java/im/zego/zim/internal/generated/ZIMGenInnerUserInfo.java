/*
 * Flattens user-level data (type, ID, name, avatar, extended data) and group-member data
 * (nickname, role, expiry time) into one mutable, package-private record. Values pass through the
 * setters and constructor unchecked. Any of the five String fields may be null, and toString then
 * shows null for it.
 */
package im.zego.zim.internal.generated;

final class ZIMGenInnerUserInfo {
    /**
     * An int code with no range check, which the no-argument constructor leaves at 0.
     */
    int UserType;
    String UserID;
    String UserName;
    String UserAvatar;
    String UserExtendedData;
    String GroupMemberNickName;
    int GroupRole;
    /**
     * A long, like the mute expiry in the full member record, and zero after the no-argument
     * constructor.
     */
    long GroupMemberExpiredTime;

    public ZIMGenInnerUserInfo() {}

    public long getGroupMemberExpiredTime() {
        return GroupMemberExpiredTime;
    }

    public String getGroupMemberNickName() {
        return GroupMemberNickName;
    }

    public int getGroupRole() {
        return GroupRole;
    }

    public String getUserAvatar() {
        return UserAvatar;
    }

    public String getUserExtendedData() {
        return UserExtendedData;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public int getUserType() {
        return UserType;
    }

    public void setGroupMemberExpiredTime(long groupMemberExpiredTime) {
        GroupMemberExpiredTime = groupMemberExpiredTime;
    }

    public void setGroupMemberNickName(String groupMemberNickName) {
        GroupMemberNickName = groupMemberNickName;
    }

    public void setGroupRole(int groupRole) {
        GroupRole = groupRole;
    }

    public void setUserAvatar(String userAvatar) {
        UserAvatar = userAvatar;
    }

    public void setUserExtendedData(String userExtendedData) {
        UserExtendedData = userExtendedData;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public String toString() {
        return "ZIMGenInnerUserInfo{UserType=" + this.UserType + ",UserID=" + this.UserID + ",UserName=" + this.UserName + ",UserAvatar=" + this.UserAvatar + ",UserExtendedData=" + this.UserExtendedData + ",GroupMemberNickName=" + this.GroupMemberNickName + ",GroupRole=" + this.GroupRole + ",GroupMemberExpiredTime=" + this.GroupMemberExpiredTime + "}";
    }

    /**
     * Five String parameters come in a row after userType, from userID to groupMemberNickName, so
     * misordered strings compile. The role and expiry follow as an int and then a long.
     */
    public ZIMGenInnerUserInfo(int userType, String userID, String userName, String userAvatar, String userExtendedData, String groupMemberNickName, int groupRole, long groupMemberExpiredTime) {
        this.UserType = userType;
        this.UserID = userID;
        this.UserName = userName;
        this.UserAvatar = userAvatar;
        this.UserExtendedData = userExtendedData;
        this.GroupMemberNickName = groupMemberNickName;
        this.GroupRole = groupRole;
        this.GroupMemberExpiredTime = groupMemberExpiredTime;
    }
}
