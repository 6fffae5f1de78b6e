/*
 * Holds what changed in a tip message about a group: type and flag codes, new group name, notice
 * and avatar text, mute settings, a member role code and a mute expiry time, plus a null marker.
 * Nothing here ties the fields to one another, so any combination can be set regardless of the
 * type or the flag. The class is visible only inside its package.
 */
package im.zego.zim.internal.generated;

final
class ZIMGenTipsMessageChangeInfo {

    /**
     * Type of tip message.
     */
    int Type;

    /**
     * Tip message group attribute flag.
     */
    int GroupDataFlag;

    /**
     * Group name.
     */
    String GroupName;

    /**
     * Group announcement.
     */
    String GroupNotice;

    /**
     * Group Avatar.
     */
    String GroupAvatarUrl;

    /**
     * Group mute info.
     */
    ZIMGenGroupMuteInfo GroupMuteInfo;

    /**
     * Personnel identity in group chat.
     */
    int Role;

    /**
     * Mute expiration timestamp.
     */
    long MuteExpiredTime;

    /**
     * Whether this struct is null value.
     */
    boolean IsNullFromJava;

    /**
     * Integers start at 0, strings and the mute info at null, and the marker at false, so an unset
     * code cannot be told apart from a code set to 0.
     */
    public ZIMGenTipsMessageChangeInfo() {}

    public String getGroupAvatarUrl () {
        return GroupAvatarUrl;
    }

    public int getGroupDataFlag () {
        return GroupDataFlag;
    }

    public ZIMGenGroupMuteInfo getGroupMuteInfo () {
        return GroupMuteInfo;
    }

    public String getGroupName () {
        return GroupName;
    }

    public String getGroupNotice () {
        return GroupNotice;
    }

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    /**
     * Returned as a raw long that this class neither converts nor checks, so a 0 here may also
     * mean it was never set.
     */
    public long getMuteExpiredTime () {
        return MuteExpiredTime;
    }

    public int getRole () {
        return Role;
    }

    public int getType () {
        return Type;
    }

    public void setGroupAvatarUrl (String groupAvatarUrl) {
        this.GroupAvatarUrl = groupAvatarUrl;
    }

    /**
     * Takes the flag as a plain int with no check on its bits or range.
     */
    public void setGroupDataFlag (int groupDataFlag) {
        this.GroupDataFlag = groupDataFlag;
    }

    /**
     * Stores the mute info object by reference, so later changes to that object are visible here.
     */
    public void setGroupMuteInfo (ZIMGenGroupMuteInfo groupMuteInfo) {
        this.GroupMuteInfo = groupMuteInfo;
    }

    public void setGroupName (String groupName) {
        this.GroupName = groupName;
    }

    public void setGroupNotice (String groupNotice) {
        this.GroupNotice = groupNotice;
    }

    public void setIsNullFromJava (boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setMuteExpiredTime (long muteExpiredTime) {
        this.MuteExpiredTime = muteExpiredTime;
    }

    public void setRole (int role) {
        this.Role = role;
    }

    public void setType (int type) {
        this.Type = type;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and a null string or mute info prints as null.
        return "ZIMGenTipsMessageChangeInfo{" +
               "Type=" + Type +
               ",GroupDataFlag=" + GroupDataFlag +
               ",GroupName=" + GroupName +
               ",GroupNotice=" + GroupNotice +
               ",GroupAvatarUrl=" + GroupAvatarUrl +
               ",GroupMuteInfo=" + GroupMuteInfo +
               ",Role=" + Role +
               ",MuteExpiredTime=" + MuteExpiredTime +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    /**
     * Arguments follow declaration order. Type, GroupDataFlag and Role are all ints, so swapping
     * any two of them still compiles.
     */
    public ZIMGenTipsMessageChangeInfo(int type, int groupDataFlag, String groupName, String groupNotice, String groupAvatarUrl, ZIMGenGroupMuteInfo groupMuteInfo, int role, long muteExpiredTime, boolean isNullFromJava) {
        this.Type = type;
        this.GroupDataFlag = groupDataFlag;
        this.GroupName = groupName;
        this.GroupNotice = groupNotice;
        this.GroupAvatarUrl = groupAvatarUrl;
        this.GroupMuteInfo = groupMuteInfo;
        this.Role = role;
        this.MuteExpiredTime = muteExpiredTime;
        this.IsNullFromJava = isNullFromJava;
    }
}
