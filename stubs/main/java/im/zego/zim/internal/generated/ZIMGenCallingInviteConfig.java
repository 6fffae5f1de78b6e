// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenCallingInviteConfig, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

final class ZIMGenCallingInviteConfig {
    boolean IsNullFromJava;
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;

    public ZIMGenCallingInviteConfig(ZIMGenPushConfig PushConfig, boolean EnableOfflinePush, boolean IsNullFromJava) {
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenCallingInviteConfig() {
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }
}
