// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMErrorUserInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMErrorUserInfo {
    public String userID = "";
    public int reason;
}
