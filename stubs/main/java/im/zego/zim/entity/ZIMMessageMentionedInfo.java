// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageMentionedInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageMentionedType;

public class ZIMMessageMentionedInfo {
    public long messageID;
    public long messageSeq;
    public String fromUserID = "";
    public ZIMMessageMentionedType type;
}
