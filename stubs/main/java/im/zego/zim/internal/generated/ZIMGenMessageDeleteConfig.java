// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenMessageDeleteConfig, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

final class ZIMGenMessageDeleteConfig {
    boolean IsNullFromJava;
    boolean IsAlsoDeleteServerMessage;

    public ZIMGenMessageDeleteConfig(boolean IsAlsoDeleteServerMessage, boolean IsNullFromJava) {
        this.IsAlsoDeleteServerMessage = IsAlsoDeleteServerMessage;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenMessageDeleteConfig() {
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }
}
