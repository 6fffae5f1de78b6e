// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupSearchConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMGroupSearchConfig {
    public int count;
    public int nextFlag;
    public ArrayList<String> keywords = new ArrayList<>();
    public boolean isAlsoMatchGroupMemberUserName;
    public boolean isAlsoMatchGroupMemberNickname;
}
