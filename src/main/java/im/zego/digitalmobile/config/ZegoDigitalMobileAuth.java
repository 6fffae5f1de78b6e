/*
 * Carries the caller's app ID, user ID and token, which ZegoDigitalHumanResource wraps into each
 * AuthRequest.
 */
package im.zego.digitalmobile.config;

public class  ZegoDigitalMobileAuth {
    public Long appID;
    public String userID;
    public String token;

    public ZegoDigitalMobileAuth(Long appID, String userID, String token) {
        this.appID = appID;
        this.userID = userID;
        this.token = token;
    }
}
