// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMSelfUserInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMSelfUserInfo {
    public ZIMUserRule userRule;
    public ZIMUserFullInfo userFullInfo;
    public ZIMUserStatus userStatus;
}
