/*
 * Bundles three records about one user, rules, full info and status, plus a null marker, in a
 * class visible only inside its package. Each part is a separate object held by reference. The
 * bundle neither copies nor checks them, so any part may be null.
 */
package im.zego.zim.internal.generated;

final
class ZIMGenSelfUserInfo {

    /**
     * User rules information.
     */
    ZIMGenUserRule UserRule;

    /**
     * Full user information.
     */
    ZIMGenFullUserInfo UserFullInfo;

    /**
     * User status information.
     */
    ZIMGenUserStatus UserStatus;

    /**
     * Whether this struct is null value.
     */
    boolean IsNullFromJava;

    /**
     * All three parts start null and the marker false.
     */
    public ZIMGenSelfUserInfo() {}

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    public ZIMGenFullUserInfo getUserFullInfo () {
        return UserFullInfo;
    }

    public ZIMGenUserRule getUserRule () {
        return UserRule;
    }

    public ZIMGenUserStatus getUserStatus () {
        return UserStatus;
    }

    public void setIsNullFromJava (boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setUserFullInfo (ZIMGenFullUserInfo userFullInfo) {
        this.UserFullInfo = userFullInfo;
    }

    public void setUserRule (ZIMGenUserRule userRule) {
        this.UserRule = userRule;
    }

    public void setUserStatus (ZIMGenUserStatus userStatus) {
        this.UserStatus = userStatus;
    }

    @Override
    public String toString() {
        // Each part prints through its own toString in the order rules, full info, status, and a
        // missing part prints as null.
        return "ZIMGenSelfUserInfo{" +
               "UserRule=" + UserRule +
               ",UserFullInfo=" + UserFullInfo +
               ",UserStatus=" + UserStatus +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    /**
     * Arguments follow the field order rules, full info, status, marker, and each object is stored
     * as passed without copying.
     */
    public ZIMGenSelfUserInfo(ZIMGenUserRule userRule, ZIMGenFullUserInfo userFullInfo, ZIMGenUserStatus userStatus, boolean isNullFromJava) {
        this.UserRule = userRule;
        this.UserFullInfo = userFullInfo;
        this.UserStatus = userStatus;
        this.IsNullFromJava = isNullFromJava;
    }
}
