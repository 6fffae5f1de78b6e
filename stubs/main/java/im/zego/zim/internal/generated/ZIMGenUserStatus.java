// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenUserStatus, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenUserStatus {
    String UserID;
    int OnlineStatus;
    ArrayList<Integer> OnlinePlatforms;
    String CustomStatus;
    long LastUpdateTime;
    long LastOnlineStatusUpdateTime;
    long LastCustomStatusUpdateTime;

    public String getCustomStatus() {
        return CustomStatus;
    }

    public long getLastUpdateTime() {
        return LastUpdateTime;
    }

    public long getLastOnlineStatusUpdateTime() {
        return LastOnlineStatusUpdateTime;
    }

    public long getLastCustomStatusUpdateTime() {
        return LastCustomStatusUpdateTime;
    }
}
