// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendAddConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMFriendAddConfig {
    public String wording = "";
    public String friendAlias = "";
    public HashMap<String,String> friendAttributes = new HashMap<>();
}
