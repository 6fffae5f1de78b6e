// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageReactionUserQueryConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMMessageReactionUserQueryConfig {
    public long nextFlag;
    public String reactionType = "";
    public int count;
}
