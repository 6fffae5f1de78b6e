// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMFriendInfo {
    public long createTime;
    public String friendAlias = "";
    public HashMap<String,String> friendAttributes = new HashMap<>();
    public String wording = "";
    public String userID = "";
    public String userName = "";
    public String userAvatarUrl = "";
    public String userExtendedData = "";
}
