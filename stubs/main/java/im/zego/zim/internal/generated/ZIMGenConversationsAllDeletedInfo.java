// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenConversationsAllDeletedInfo, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

final class ZIMGenConversationsAllDeletedInfo {
    int Count;
}
