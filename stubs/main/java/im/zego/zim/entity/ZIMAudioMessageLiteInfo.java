// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMAudioMessageLiteInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMAudioMessageLiteInfo extends ZIMMediaMessageLiteInfo {
    public long audioDuration;
}
