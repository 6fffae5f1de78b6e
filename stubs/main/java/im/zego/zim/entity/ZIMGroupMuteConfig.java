// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupMuteConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMuteMode;
import java.util.ArrayList;

public class ZIMGroupMuteConfig {
    public int duration;
    public ArrayList<Integer> roles = new ArrayList<>();
    public ZIMGroupMuteMode mode;
}
