// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMUserOfflinePushRule, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMUserOfflinePushRule {
    public ArrayList<Integer> onlinePlatforms = new ArrayList<>();
    public ArrayList<Integer> notToReceiveOfflinePushPlatforms = new ArrayList<>();
}
