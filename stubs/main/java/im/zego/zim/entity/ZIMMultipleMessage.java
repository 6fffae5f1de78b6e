// Stand-in for the ZEGO ZIM SDK (im.zego.zim): a message made of several messages.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMMultipleMessage extends ZIMMessage {
    public ArrayList<ZIMMessage> messageInfoList = new ArrayList<>();
}
