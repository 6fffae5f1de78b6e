package im.zego.digitalmobile.c;

import im.zego.digitalmobile.DigitalMobileErrorCode;
import im.zego.digitalmobile.a.AuthRequest;

/**
 * Stand-in for the ZEGO digital human SDK's (R8-named) resource downloader. ZEGO's resource server
 * can't be reached here: every fetch reports {@link DigitalMobileErrorCode#NetworkError}, with no
 * resource, and nothing goes to the network.
 */
public enum ResourceDownloader {
    INSTANCE;

    /** The outcome of a fetch: code 0 and the resource, or an error code and message. */
    public interface Callback {
        void onResult(int code, String message, ResourceInfo resourceInfo);
    }

    /** Where a digital human's resource lies (its id and the address of its package). */
    public static class ResourceInfo {
        public String digitalHumanId;
        public String url;
    }

    public void fetchResource(AuthRequest request, String digitalHumanId, Callback callback) {
        DigitalMobileErrorCode error = DigitalMobileErrorCode.NetworkError;
        callback.onResult(error.code, "no connection to the digital human resource server", null);
    }
}
