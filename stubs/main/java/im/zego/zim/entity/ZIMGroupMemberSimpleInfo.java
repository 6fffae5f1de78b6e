// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupMemberSimpleInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMGroupMemberSimpleInfo extends ZIMUserInfo {
    public String memberNickname = "";
    public int memberRole;
}
