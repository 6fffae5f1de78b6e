// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageRootRepliedInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageRepliedInfoState;

public class ZIMMessageRootRepliedInfo {
    public ZIMMessageRepliedInfoState state;
    public String senderUserID = "";
    public long sentTime;
    public int repliedCount;
    public ZIMMessage message;
}
