// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenCallInvitationReceivedInfo, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenCallInvitationReceivedInfo {
    String Inviter;
    int Timeout;
    String ExtendedData;
    int Mode;
    long CreateTime;
    ArrayList<ZIMGenCallUserInfo> CallUserList;
    String Caller;
}
