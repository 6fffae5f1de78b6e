/*
 * Holds the settings for one login as a mutable value object with five fields. Callers fill the
 * fields through the full constructor or the individual setters and read them back through the
 * matching getters. No step validates, copies or derives anything. The no-argument constructor
 * leaves the strings null and the booleans false until setters fill them.
 */
package im.zego.zim.internal.generated;

/***
 * Login configuration for ZIM
 *
 * @param userName User name of the login account
 * @param token Login token
 * @param isOfflineLogin Whether to use offline login
 * @param customStatus User custom status
 */
public final class ZIMGenLoginConfig {
    public ZIMGenLoginConfig() {
    }

    public String getCustomStatus() {
        return CustomStatus;
    }
    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }
    public boolean getIsOfflineLogin() {
        return IsOfflineLogin;
    }
    public String getToken() {
        return Token;
    }
    public String getUserName() {
        return UserName;
    }
    public void setCustomStatus(String customStatus) {
        this.CustomStatus = customStatus;
    }
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
    public void setIsOfflineLogin(boolean isOfflineLogin) {
        this.IsOfflineLogin = isOfflineLogin;
    }
    public void setToken(String token) {
        this.Token = token;
    }
    public void setUserName(String userName) {
        this.UserName = userName;
    }
    @Override
    public String toString() {
        // Lists the fields in declaration order; a null string prints as the text null.
        return  "ZIMGenLoginConfig{" + "UserName=" + UserName + "," + "Token=" + Token + "," + "IsOfflineLogin=" + IsOfflineLogin + "," + "CustomStatus=" + CustomStatus + "," + "IsNullFromJava=" + IsNullFromJava +"}";
    }
    /**
     * Assigns every field exactly as passed, so null strings come through unchanged.
     */
    public ZIMGenLoginConfig(String userName, String token, boolean isOfflineLogin, String customStatus, boolean isNullFromJava) {
        this.UserName = userName;
        this.Token = token;
        this.IsOfflineLogin = isOfflineLogin;
        this.CustomStatus = customStatus;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * These fields are package-private, so other classes in this package can read or write them
     * directly and skip the accessors.
     */
    String UserName;
    String Token;
    boolean IsOfflineLogin;
    String CustomStatus;
    boolean IsNullFromJava;

}
