// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenBlacklistQueryConfig, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

final class ZIMGenBlacklistQueryConfig {
    boolean IsNullFromJava;
    int Count;
    int NextFlag;

    public ZIMGenBlacklistQueryConfig(int Count, int NextFlag, boolean IsNullFromJava) {
        this.Count = Count;
        this.NextFlag = NextFlag;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenBlacklistQueryConfig() {
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }
}
