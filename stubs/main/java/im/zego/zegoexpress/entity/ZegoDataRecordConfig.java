// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): where a local recording goes.
package im.zego.zegoexpress.entity;

public class ZegoDataRecordConfig {
    public String filePath = "";
}
