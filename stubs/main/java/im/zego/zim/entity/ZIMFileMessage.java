// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFileMessage, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMFileMessage extends ZIMMediaMessage {
    public ZIMFileMessage(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }
}
