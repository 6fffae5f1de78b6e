// Stand-in for the ZEGO ZIM SDK (im.zego.zim): a text message.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMTextMessage extends ZIMMessage {
    public String message = "";

    public ZIMTextMessage() {
        type = ZIMMessageType.TEXT;
    }

    public ZIMTextMessage(String message) {
        this();
        this.message = message;
    }
}
