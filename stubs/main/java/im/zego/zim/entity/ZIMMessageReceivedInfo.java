// Stand-in for the ZEGO ZIM SDK (im.zego.zim): how received messages arrived.
package im.zego.zim.entity;

public class ZIMMessageReceivedInfo {
    public boolean isOfflineMessage;
}
