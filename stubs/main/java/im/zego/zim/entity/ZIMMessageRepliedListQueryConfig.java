// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageRepliedListQueryConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMMessageRepliedListQueryConfig {
    public int count;
    public long nextFlag;
}
