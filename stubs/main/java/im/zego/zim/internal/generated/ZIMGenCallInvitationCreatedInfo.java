// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenCallInvitationCreatedInfo, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenCallInvitationCreatedInfo {
    String Caller;
    long CreateTime;
    ArrayList<ZIMGenCallUserInfo> CallUserList;
    int Mode;
    String ExtendedData;
    int Timeout;

    public String getCaller() {
        return Caller;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public ArrayList<ZIMGenCallUserInfo> getCallUserList() {
        return CallUserList;
    }

    public int getMode() {
        return Mode;
    }

    public String getExtendedData() {
        return ExtendedData;
    }

    public int getTimeout() {
        return Timeout;
    }
}
