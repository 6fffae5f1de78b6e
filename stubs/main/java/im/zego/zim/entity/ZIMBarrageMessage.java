// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMBarrageMessage, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMBarrageMessage extends ZIMMessage {
    public String message = "";

    public ZIMBarrageMessage(String message) {
        this.message = message;
    }
}
