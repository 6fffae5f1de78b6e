// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMRoomMemberQueryConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMRoomMemberQueryConfig {
    public String nextFlag = "";
    public int count;
}
