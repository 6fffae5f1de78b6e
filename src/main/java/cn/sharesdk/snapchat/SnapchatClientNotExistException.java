package cn.sharesdk.snapchat;

/**
 * The error a Snapchat share reports when the Snapchat app is not installed.
 */
public class SnapchatClientNotExistException extends Throwable {
    public SnapchatClientNotExistException() {
        super("Snapchat client is not installed");
    }
}
