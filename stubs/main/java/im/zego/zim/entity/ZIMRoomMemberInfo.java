// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMRoomMemberInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMRoomMemberInfo {
    public String userID = "";
    public String userName = "";
    public String userAvatarUrl = "";
    public String userExtendedData = "";
}
