// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenCallJoinSentInfo, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenCallJoinSentInfo {
    long CreateTime;
    long JoinTime;
    String ExtendedData;
    ArrayList<ZIMGenCallUserInfo> CallUserList;
}
