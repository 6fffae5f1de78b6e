// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMediaMessageLiteInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMMediaMessageLiteInfo extends ZIMMessageLiteInfo {
    public long fileSize;
    public String fileName = "";
    public String fileLocalPath = "";
    public String fileDownloadUrl = "";
}
