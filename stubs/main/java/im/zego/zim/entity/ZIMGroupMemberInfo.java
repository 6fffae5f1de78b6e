// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupMemberInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMGroupMemberInfo {
    public String userID = "";
    public int memberRole;
    public String userName = "";
    public String memberNickname = "";
    public String memberAvatarUrl = "";
    public String userAvatarUrl = "";
    public String userExtendedData = "";
    public long muteExpiredTime;
    public ZIMGroupEnterInfo groupEnterInfo;
}
