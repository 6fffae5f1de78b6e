// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMRoomAttributesUpdateInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;
import java.util.HashMap;

public class ZIMRoomAttributesUpdateInfo {
    public HashMap<String,String> roomAttributes = new HashMap<>();
    public ZIMRoomAttributesUpdateAction action;
}
