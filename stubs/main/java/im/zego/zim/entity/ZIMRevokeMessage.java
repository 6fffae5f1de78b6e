// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMRevokeMessage, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageRevokeStatus;
import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.enums.ZIMRevokeType;

/**
 * Public fields describe a revoked message: status, type, extra data, time, operator and original
 * content, each returned by a getter.
 */
public class ZIMRevokeMessage extends ZIMMessage {
    public ZIMMessageRevokeStatus revokeStatus;
    public ZIMRevokeType revokeType;
    public String revokeExtendedData = "";
    public long revokeTimestamp;
    public String operatedUserID = "";
    public ZIMMessageType originalMessageType;
    public String originalTextMessageContent = "";

    public ZIMMessageRevokeStatus getRevokeStatus() {
        return revokeStatus;
    }

    public ZIMRevokeType getRevokeType() {
        return revokeType;
    }

    public String getRevokeExtendedData() {
        return revokeExtendedData;
    }

    public long getRevokeTimestamp() {
        return revokeTimestamp;
    }

    public String getOperatedUserID() {
        return operatedUserID;
    }

    public ZIMMessageType getOriginalMessageType() {
        return originalMessageType;
    }

    public String getOriginalTextMessageContent() {
        return originalTextMessageContent;
    }
}
