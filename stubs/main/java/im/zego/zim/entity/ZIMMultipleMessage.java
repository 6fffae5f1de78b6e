// Stand-in for the ZEGO ZIM SDK (im.zego.zim): a message made of several messages.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMMultipleMessage extends ZIMMessage {
    public ArrayList<ZIMMessageLiteInfo> messageInfoList = new ArrayList<>();


    public ArrayList<ZIMMessageLiteInfo> getMessageInfoList() {
        return messageInfoList;
    }

    public void setMessageInfoList(ArrayList<ZIMMessageLiteInfo> value) {
        this.messageInfoList = value;
    }
}
