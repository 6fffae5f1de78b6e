// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMAudioMessage, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

public class ZIMAudioMessage extends ZIMMediaMessage {
    public long audioDuration;

    public ZIMAudioMessage(String fileLocalPath, long audioDuration) {
        this.fileLocalPath = fileLocalPath;
        this.audioDuration = audioDuration;
    }

    public long getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(long value) {
        this.audioDuration = value;
    }
}
