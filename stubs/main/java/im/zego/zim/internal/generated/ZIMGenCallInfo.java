// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenCallInfo, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenCallInfo {
    String Caller;
    String Inviter;
    String CallId;
    ArrayList<ZIMGenCallUserInfo> CallUserInfos;
    String ExtendedData;
    long CreateTime;
    long EndTime;
    int Mode;
    int State;
}
