// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenVoIPConfig, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

final class ZIMGenVoIPConfig {
    boolean IsNullFromJava;
    int IOSVoIPHandleType;
    String IOSVoIPHandleValue;
    boolean IOSVoIPHasVideo;

    public ZIMGenVoIPConfig(int IOSVoIPHandleType, String IOSVoIPHandleValue, boolean IOSVoIPHasVideo, boolean IsNullFromJava) {
        this.IOSVoIPHandleType = IOSVoIPHandleType;
        this.IOSVoIPHandleValue = IOSVoIPHandleValue;
        this.IOSVoIPHasVideo = IOSVoIPHasVideo;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenVoIPConfig() {
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }
}
