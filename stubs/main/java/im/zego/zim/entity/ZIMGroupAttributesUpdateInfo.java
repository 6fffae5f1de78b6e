// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupAttributesUpdateInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupAttributesUpdateAction;
import java.util.HashMap;

public class ZIMGroupAttributesUpdateInfo {
    public ZIMGroupAttributesUpdateAction action;
    public HashMap<String,String> groupAttributes = new HashMap<>();
}
