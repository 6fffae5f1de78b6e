// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupOperatedInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMGroupOperatedInfo {
    public String memberNickname = "";
    public String userID = "";
    public String userName = "";
    public int memberRole;
    public ZIMGroupMemberInfo operatedUserInfo;
}
