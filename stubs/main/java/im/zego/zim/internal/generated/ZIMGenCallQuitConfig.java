// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenCallQuitConfig, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

final class ZIMGenCallQuitConfig {
    boolean IsNullFromJava;
    String ExtendedData;
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;

    public ZIMGenCallQuitConfig(String ExtendedData, ZIMGenPushConfig PushConfig, boolean EnableOfflinePush, boolean IsNullFromJava) {
        this.ExtendedData = ExtendedData;
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenCallQuitConfig() {
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }
}
