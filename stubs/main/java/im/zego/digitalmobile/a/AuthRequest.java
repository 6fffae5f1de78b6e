package im.zego.digitalmobile.a;

import im.zego.digitalmobile.config.ZegoDigitalMobileAuth;

/**
 * Stand-in for the ZEGO digital human SDK's (R8-named) resource request: the user's auth, the SDK
 * version and the device id that a resource fetch sends.
 */
public class AuthRequest {
    public final ZegoDigitalMobileAuth auth;
    public final String version;
    public final String deviceId;

    public AuthRequest(ZegoDigitalMobileAuth auth, String version, String deviceId) {
        this.auth = auth;
        this.version = version;
        this.deviceId = deviceId;
    }
}
