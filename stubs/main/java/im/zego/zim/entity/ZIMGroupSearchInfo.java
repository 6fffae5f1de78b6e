// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupSearchInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMGroupSearchInfo {
    public ZIMGroupInfo groupInfo;
    public ArrayList<ZIMGroupMemberInfo> userList = new ArrayList<>();
}
