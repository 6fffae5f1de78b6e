// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenUserOfflinePushRule, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenUserOfflinePushRule {
    ArrayList<Integer> OnlinePlatforms;
    ArrayList<Integer> NotToReceiveOfflinePushPlatforms;
    boolean IsNullFromJava;

    public ArrayList<Integer> getOnlinePlatforms() {
        return OnlinePlatforms;
    }

    public ArrayList<Integer> getNotToReceiveOfflinePushPlatforms() {
        return NotToReceiveOfflinePushPlatforms;
    }
}
