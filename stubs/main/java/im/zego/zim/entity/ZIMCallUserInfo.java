// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallUserInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallUserState;

public class ZIMCallUserInfo {
    public String userID = "";
    public ZIMCallUserState state;
    public String extendedData = "";
}
