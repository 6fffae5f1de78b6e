// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMRoomMemberAttributesOperatedInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMRoomMemberAttributesOperatedInfo {
    public ZIMRoomMemberAttributesInfo attributesInfo;
    public ArrayList<String> errorKeys = new ArrayList<>();
}
