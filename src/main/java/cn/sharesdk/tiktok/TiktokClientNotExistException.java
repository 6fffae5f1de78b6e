package cn.sharesdk.tiktok;

/**
 * The error a Tiktok share reports when the TikTok app is not installed.
 */
public class TiktokClientNotExistException extends Throwable {
    public TiktokClientNotExistException() {
        super("Tiktok client is not installed");
    }
}
