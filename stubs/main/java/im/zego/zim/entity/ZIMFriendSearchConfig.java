// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMFriendSearchConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMFriendSearchConfig {
    public int count;
    public int nextFlag;
    public ArrayList<String> keywords = new ArrayList<>();
    public boolean isAlsoMatchFriendAlias;
}
