// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupInviteApplicationSendConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMGroupInviteApplicationSendConfig {
    public ZIMPushConfig pushConfig;
    public String wording = "";
}
