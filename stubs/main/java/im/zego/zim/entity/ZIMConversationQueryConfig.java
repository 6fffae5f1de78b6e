// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMConversationQueryConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMConversationQueryConfig {
    public int count;
    public ZIMConversation nextConversation;
}
