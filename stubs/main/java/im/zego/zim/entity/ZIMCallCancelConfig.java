// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallCancelConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMCallCancelConfig {
    public String extendedData = "";
    public ZIMPushConfig pushConfig;
}
