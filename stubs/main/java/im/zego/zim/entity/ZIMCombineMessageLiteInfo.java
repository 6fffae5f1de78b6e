// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCombineMessageLiteInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMCombineMessageLiteInfo extends ZIMMessageLiteInfo {
    public String title = "";
    public String summary = "";
}
