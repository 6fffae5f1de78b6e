// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendApplicationAcceptConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMFriendApplicationAcceptConfig {
    public String friendAlias = "";
    public HashMap<String,String> friendAttributes = new HashMap<>();
    public ZIMPushConfig pushConfig;
}
