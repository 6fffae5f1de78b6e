// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMVideoMessage, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

/**
 * Constructor sets path and duration; first-frame fields start empty or zero, and only duration
 * and download URL have setters.
 */
public class ZIMVideoMessage extends ZIMMediaMessage {
    public long videoDuration;
    public String videoFirstFrameLocalPath = "";
    public String videoFirstFrameDownloadUrl = "";
    public int videoFirstFrameWidth;
    public int videoFirstFrameHeight;

    public ZIMVideoMessage(String fileLocalPath, long videoDuration) {
        this.fileLocalPath = fileLocalPath;
        this.videoDuration = videoDuration;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public String getVideoFirstFrameLocalPath() {
        return videoFirstFrameLocalPath;
    }

    public String getVideoFirstFrameDownloadUrl() {
        return videoFirstFrameDownloadUrl;
    }

    public int getVideoFirstFrameWidth() {
        return videoFirstFrameWidth;
    }

    public int getVideoFirstFrameHeight() {
        return videoFirstFrameHeight;
    }

    public void setVideoDuration(long value) {
        this.videoDuration = value;
    }

    public void setVideoFirstFrameDownloadUrl(String value) {
        this.videoFirstFrameDownloadUrl = value;
    }
}
