// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallJoinSentInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMCallJoinSentInfo {
    public long createTime;
    public long joinTime;
    public String extendedData = "";
    public ArrayList<ZIMCallUserInfo> callUserList = new ArrayList<>();
}
