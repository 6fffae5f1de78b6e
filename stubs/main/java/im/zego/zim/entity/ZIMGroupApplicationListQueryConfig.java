// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupApplicationListQueryConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMGroupApplicationListQueryConfig {
    public int count;
    public int nextFlag;
}
