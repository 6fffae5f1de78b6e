// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMRoomMemberAttributesInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMRoomMemberAttributesInfo {
    public HashMap<String,String> attributes = new HashMap<>();
    public String userID = "";
}
