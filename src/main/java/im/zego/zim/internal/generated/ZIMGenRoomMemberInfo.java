/*
 * Wraps a room member's user record with a null marker. The record is held by reference, so the
 * member and the user info share one object.
 */
package im.zego.zim.internal.generated;

final
class ZIMGenRoomMemberInfo {

    /**
     * User information for room members.
     */
    ZIMGenUserInfo UserInfo;

    /**
     * Whether this struct is null value.
     */
    boolean IsNullFromJava;

    /**
     * UserInfo starts null and the marker false.
     */
    public ZIMGenRoomMemberInfo() {}

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    public ZIMGenUserInfo getUserInfo () {
        return UserInfo;
    }

    public void setIsNullFromJava (boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setUserInfo (ZIMGenUserInfo userInfo) {
        this.UserInfo = userInfo;
    }

    @Override
    public String toString() {
        // The inner user record prints through its own toString, or as null when it is unset.
        return "ZIMGenRoomMemberInfo{" +
               "UserInfo=" + UserInfo +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    public ZIMGenRoomMemberInfo(ZIMGenUserInfo userInfo, boolean isNullFromJava) {
        this.UserInfo = userInfo;
        this.IsNullFromJava = isNullFromJava;
    }
}
