// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupMemberMutedListQueryConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMGroupMemberMutedListQueryConfig {
    public long nextFlag;
    public int count;
}
