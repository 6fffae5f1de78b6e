// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMessageSearchConfig, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageOrder;
import im.zego.zim.enums.ZIMMessageType;
import java.util.ArrayList;

public class ZIMMessageSearchConfig {
    public ArrayList<ZIMMessageType> messageTypes = new ArrayList<>();
    public int count;
    public ArrayList<String> keywords = new ArrayList<>();
    public ArrayList<Integer> subMessageTypes = new ArrayList<>();
    public ArrayList<String> senderUserIDs = new ArrayList<>();
    public long startTime;
    public long endTime;
    public ZIMMessage nextMessage;
    public ZIMMessageOrder order;
}
