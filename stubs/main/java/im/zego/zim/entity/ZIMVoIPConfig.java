// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMVoIPConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCXHandleType;

public class ZIMVoIPConfig {
    public String iOSVoIPHandleValue = "";
    public boolean iOSVoIPHasVideo;
    public ZIMCXHandleType iOSVoIPHandleType;
}
