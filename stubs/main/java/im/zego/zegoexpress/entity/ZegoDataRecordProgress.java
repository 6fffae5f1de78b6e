// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): how far a local recording is.
package im.zego.zegoexpress.entity;

public class ZegoDataRecordProgress {
    public long duration;
    public long currentFileSize;
}
