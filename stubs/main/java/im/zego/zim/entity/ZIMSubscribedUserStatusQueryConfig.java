// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMSubscribedUserStatusQueryConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMSubscribedUserStatusQueryConfig {
    public ArrayList<String> userIDs = new ArrayList<>();
}
