// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallUserStateChangeInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMCallUserStateChangeInfo {
    public ArrayList<ZIMCallUserInfo> callUserList = new ArrayList<>();
}
