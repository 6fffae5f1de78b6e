// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMVideoMessageLiteInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMVideoMessageLiteInfo extends ZIMMediaMessageLiteInfo {
    public long videoDuration;
    public String videoFirstFrameDownloadUrl = "";
    public int videoFirstFrameHeight;
    public int videoFirstFrameWidth;
    public String videoFirstFrameLocalPath = "";
}
