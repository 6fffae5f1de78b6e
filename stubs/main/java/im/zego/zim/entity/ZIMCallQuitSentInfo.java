// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallQuitSentInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMCallQuitSentInfo {
    public long createTime;
    public long acceptTime;
    public long quitTime;
}
