// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCombineMessage, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.ArrayList;
import java.util.List;

public class ZIMCombineMessage extends ZIMMessage {
    public String title = "";
    public String summary = "";
    public List<ZIMMessage> messageList;
    public String combineID = "";

    public ZIMCombineMessage(String title, String summary, ArrayList<ZIMMessage> messageList) {
        this.title = title;
        this.summary = summary;
        this.messageList = messageList;
    }

    public String getCombineID() {
        return combineID;
    }
}
