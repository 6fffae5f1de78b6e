// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupMemberQueryConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMGroupMemberQueryConfig {
    public int nextFlag;
    public int count;
}
