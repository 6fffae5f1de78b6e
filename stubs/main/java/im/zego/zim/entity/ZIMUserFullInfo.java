// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMUserFullInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMUserFullInfo {
    public ZIMUserInfo baseInfo;
    public String userAvatarUrl = "";
    public String extendedData = "";
}
