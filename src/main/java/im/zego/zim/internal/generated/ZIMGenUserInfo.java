/*
 * Holds a user's ID, name, avatar address and extended data as four strings, plus a null marker,
 * in a class visible only inside its package. The room member wrapper embeds it by reference.
 */
package im.zego.zim.internal.generated;

final
class ZIMGenUserInfo {

    /**
     * User ID.
     */
    String UserID;

    /**
     * User name.
     */
    String UserName;

    /**
     * User avatar address.
     */
    String UserAvatarUrl;

    /**
     * User Extended Information.
     */
    String UserExtendedData;

    /**
     * Whether this struct is null value.
     */
    boolean IsNullFromJava;

    /**
     * All four strings start null and the marker false.
     */
    public ZIMGenUserInfo() {}

    public boolean getIsNullFromJava () {
        return IsNullFromJava;
    }

    public String getUserAvatarUrl () {
        return UserAvatarUrl;
    }

    public String getUserExtendedData () {
        return UserExtendedData;
    }

    public String getUserID () {
        return UserID;
    }

    public String getUserName () {
        return UserName;
    }

    public void setIsNullFromJava (boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setUserAvatarUrl (String userAvatarUrl) {
        this.UserAvatarUrl = userAvatarUrl;
    }

    public void setUserExtendedData (String userExtendedData) {
        this.UserExtendedData = userExtendedData;
    }

    /**
     * Any string, including null or empty, is stored without checks.
     */
    public void setUserID (String userID) {
        this.UserID = userID;
    }

    public void setUserName (String userName) {
        this.UserName = userName;
    }

    @Override
    public String toString() {
        // For ID u1 and name n1 with the rest unset this prints
        // ZIMGenUserInfo{UserID=u1,UserName=n1,UserAvatarUrl=null,UserExtendedData=null,IsNullFromJava=false}.
        return "ZIMGenUserInfo{" +
               "UserID=" + UserID +
               ",UserName=" + UserName +
               ",UserAvatarUrl=" + UserAvatarUrl +
               ",UserExtendedData=" + UserExtendedData +
               ",IsNullFromJava=" + IsNullFromJava +
               "}";
    }

    /**
     * Arguments follow the field order ID, name, avatar, extended data, marker. All four strings
     * share one type, so swapped arguments still compile.
     */
    public ZIMGenUserInfo(String userID, String userName, String userAvatarUrl, String userExtendedData, boolean isNullFromJava) {
        this.UserID = userID;
        this.UserName = userName;
        this.UserAvatarUrl = userAvatarUrl;
        this.UserExtendedData = userExtendedData;
        this.IsNullFromJava = isNullFromJava;
    }
}
