// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMImageMessageLiteInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMImageMessageLiteInfo extends ZIMMediaMessageLiteInfo {
    public long fileSize;
    public String fileName = "";
    public String fileLocalPath = "";
    public String fileDownloadUrl = "";
    public int originalImageWidth;
    public int originalImageHeight;
    public String thumbnailLocalPath = "";
    public String thumbnailDownloadUrl = "";
    public int thumbnailHeight;
    public int thumbnailWidth;
    public String largeImageLocalPath = "";
    public String largeImageDownloadUrl = "";
    public int largeImageWidth;
    public int largeImageHeight;
}
