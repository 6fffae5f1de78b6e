/*
 * Pairs a group record with a list of member records as plain mutable state, with no flag and no
 * checks.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenGroupSearchInfo {
    ZIMGenGroupInfo GroupInfo;
    /**
     * The list reference is stored as given and is null after the no-argument constructor.
     * toString prints each member through that member's own toString.
     */
    ArrayList<ZIMGenGroupMemberInfo> UserList;

    public ZIMGenGroupSearchInfo() {}

    public ZIMGenGroupInfo getGroupInfo() {
        return GroupInfo;
    }

    public ArrayList<ZIMGenGroupMemberInfo> getUserList() {
        return UserList;
    }

    public void setGroupInfo(ZIMGenGroupInfo groupInfo) {
        GroupInfo = groupInfo;
    }

    public void setUserList(ArrayList<ZIMGenGroupMemberInfo> userList) {
        UserList = userList;
    }

    public String toString() {
        return "ZIMGenGroupSearchInfo{GroupInfo=" + this.GroupInfo + ",UserList=" + this.UserList + "}";
    }

    public ZIMGenGroupSearchInfo(ZIMGenGroupInfo groupInfo, ArrayList<ZIMGenGroupMemberInfo> userList) {
        this.GroupInfo = groupInfo;
        this.UserList = userList;
    }
}
