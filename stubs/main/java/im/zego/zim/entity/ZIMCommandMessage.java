// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCommandMessage, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMCommandMessage extends ZIMMessage {
    public byte[] message;

    public ZIMCommandMessage(byte[] message) {
        this.message = message;
    }
}
