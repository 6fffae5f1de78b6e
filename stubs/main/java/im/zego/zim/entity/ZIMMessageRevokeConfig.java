// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageRevokeConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMMessageRevokeConfig {
    public String revokeExtendedData = "";
    public ZIMPushConfig pushConfig;
}
