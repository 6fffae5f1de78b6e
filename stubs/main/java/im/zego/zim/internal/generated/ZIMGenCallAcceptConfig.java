// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenCallAcceptConfig, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

final class ZIMGenCallAcceptConfig {
    boolean IsNullFromJava;
    String ExtendedData;

    public ZIMGenCallAcceptConfig(String ExtendedData, boolean IsNullFromJava) {
        this.ExtendedData = ExtendedData;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenCallAcceptConfig() {
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }
}
