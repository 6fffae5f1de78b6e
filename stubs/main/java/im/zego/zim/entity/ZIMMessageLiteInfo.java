// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageLiteInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMMessageLiteInfo {
    public ZIMMessageType type;
}
