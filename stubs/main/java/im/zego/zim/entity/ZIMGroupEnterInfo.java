// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMGroupEnterInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupEnterType;

public class ZIMGroupEnterInfo {
    public long enterTime;
    public ZIMGroupEnterType enterType;
    public ZIMGroupMemberSimpleInfo operatedUser;
}
