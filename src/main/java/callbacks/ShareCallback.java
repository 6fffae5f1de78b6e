package callbacks;

/**
 * Result of a Zalo share (ZaloProvider.shareMessage).
 */
public interface ShareCallback {

    void onComplete(boolean isSuccess);
}
