// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMSystemMessage, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMSystemMessage extends ZIMMessage {
    public String message = "";

    public ZIMSystemMessage(String message) {
        this.message = message;
    }
}
