// Stand-in for the ZEGO ZIM SDK (im.zego.zim): a message whose content the app defines (a text with a sub-type).
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMCustomMessage extends ZIMMessage {
    public String message = "";
    public int subType;
    public String searchedContent = "";

    public ZIMCustomMessage() {
        type = ZIMMessageType.CUSTOM;
    }

    public ZIMCustomMessage(String message, int subType) {
        this();
        this.message = message;
        this.subType = subType;
    }
}
