// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMCallEndedSentInfo, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMCallEndedSentInfo {
    public long createTime;
    public long endTime;
    public long acceptTime;
}
