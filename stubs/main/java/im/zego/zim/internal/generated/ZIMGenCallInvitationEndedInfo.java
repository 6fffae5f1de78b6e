// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenCallInvitationEndedInfo, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

final class ZIMGenCallInvitationEndedInfo {
    long EndTime;
    String OperatedUserId;
    String Caller;
    int Mode;
    String ExtendedData;
}
