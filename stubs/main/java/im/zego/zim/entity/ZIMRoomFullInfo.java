// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMRoomFullInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMRoomFullInfo {
    public ZIMRoomInfo baseInfo;
}
