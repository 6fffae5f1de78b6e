// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageRepliedInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageRepliedInfoState;

public class ZIMMessageRepliedInfo {
    public String senderUserID = "";
    public long sentTime;
    public long messageID;
    public long messageSeq;
    public ZIMMessageRepliedInfoState state;
    public ZIMMessageLiteInfo messageInfo;
}
