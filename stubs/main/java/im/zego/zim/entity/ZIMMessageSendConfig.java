// Stand-in for the ZEGO ZIM SDK (im.zego.zim): how a message is sent.
package im.zego.zim.entity;

public class ZIMMessageSendConfig {
    public boolean hasReceipt;
}
