// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMRoomAdvancedConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMRoomAdvancedConfig {
    public HashMap<String,String> roomAttributes = new HashMap<>();
    public long roomDestroyDelayTime;
}
