// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMMultipleMessageLiteInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMMultipleMessageLiteInfo extends ZIMMessageLiteInfo {
    public ArrayList<ZIMMessageLiteInfo> messageInfoList = new ArrayList<>();
}
