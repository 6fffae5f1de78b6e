// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenCallJoinConfig, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

final class ZIMGenCallJoinConfig {
    boolean IsNullFromJava;
    String ExtendedData;

    public ZIMGenCallJoinConfig(String ExtendedData, boolean IsNullFromJava) {
        this.ExtendedData = ExtendedData;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenCallJoinConfig() {
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }
}
