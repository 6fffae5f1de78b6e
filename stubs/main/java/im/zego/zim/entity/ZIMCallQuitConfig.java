// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallQuitConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMCallQuitConfig {
    public String extendedData = "";
    public ZIMPushConfig pushConfig;
}
