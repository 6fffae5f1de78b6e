// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenCallInviteConfig, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

final class ZIMGenCallInviteConfig {
    boolean IsNullFromJava;
    int Timeout;
    String ExtendedData;
    int Mode;
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean EnableNotReceivedCheck;

    public ZIMGenCallInviteConfig(int Timeout, String ExtendedData, int Mode, ZIMGenPushConfig PushConfig, boolean EnableOfflinePush, boolean IsNullFromJava, boolean EnableNotReceivedCheck) {
        this.Timeout = Timeout;
        this.ExtendedData = ExtendedData;
        this.Mode = Mode;
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
        this.EnableNotReceivedCheck = EnableNotReceivedCheck;
    }

    public ZIMGenCallInviteConfig() {
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }
}
