// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallingInviteConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMCallingInviteConfig {
    public ZIMPushConfig pushConfig;
}
