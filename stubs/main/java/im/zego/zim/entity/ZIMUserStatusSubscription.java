// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMUserStatusSubscription, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMUserStatusSubscription {
    public ZIMUserStatus userStatus;
    public long subscribeExpiredTime;
}
