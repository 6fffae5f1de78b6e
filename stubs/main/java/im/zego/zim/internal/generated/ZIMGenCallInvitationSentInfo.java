// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenCallInvitationSentInfo, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenCallInvitationSentInfo {
    ArrayList<ZIMGenErrorUserInfo> ErrorList;
    ArrayList<ZIMGenCallUserInfo> ErrorInvitees;
    int Timeout;
}
