// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMUserStatus, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMPlatformType;
import im.zego.zim.enums.ZIMUserOnlineStatus;
import java.util.ArrayList;

public class ZIMUserStatus {
    public String userID = "";
    public ZIMUserOnlineStatus onlineStatus;
    public ArrayList<ZIMPlatformType> onlinePlatforms = new ArrayList<>();
    public String customStatus = "";
    public long lastUpdateTime;
    public long lastOnlineStatusUpdateTime;
    public long lastCustomStatusUpdateTime;
}
