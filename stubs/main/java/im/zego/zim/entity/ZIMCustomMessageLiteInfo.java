// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCustomMessageLiteInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMCustomMessageLiteInfo extends ZIMMessageLiteInfo {
    public String message = "";
    public String searchedContent = "";
    public int subType;
}
