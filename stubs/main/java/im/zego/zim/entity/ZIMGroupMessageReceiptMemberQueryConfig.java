// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupMessageReceiptMemberQueryConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMGroupMessageReceiptMemberQueryConfig {
    public int count;
    public int nextFlag;
}
