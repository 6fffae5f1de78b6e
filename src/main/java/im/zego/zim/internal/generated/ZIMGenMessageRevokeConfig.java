/*
 * Public holder for the options of a revoke request: a nested ZIMGenPushConfig, an extended-data
 * string, an offline-push switch and the IsNullFromJava flag. It performs no checks, so
 * EnableOfflinePush set to true with a null PushConfig is accepted as it is, and this class does
 * not relate the two. The setters and the four-argument constructor store references, so the
 * PushConfig object stays shared with the caller.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageRevokeConfig{

    // pushConfig         PushConfig             offline push config
    // revokeExtendedData String                 revoke extended data
    // enableOfflinePush  boolean                whether if perform offline push
    // isNullFromJava     boolean                whether is null from java


    ZIMGenPushConfig PushConfig;

    String RevokeExtendedData;

    boolean EnableOfflinePush;

    boolean IsNullFromJava;


    /**
     * These defaults match Java's own: no push config, no extended data and offline push off.
     */
    public ZIMGenMessageRevokeConfig() 
    {
        this.PushConfig = null;

        this.RevokeExtendedData = null;

        this.EnableOfflinePush = false;

        this.IsNullFromJava = false;

    }

    public boolean getEnableOfflinePush()
    {
        return EnableOfflinePush;
    }

	public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

	public ZIMGenPushConfig getPushConfig()
    {
        return PushConfig;
    }

	public String getRevokeExtendedData()
    {
        return RevokeExtendedData;
    }

	public void setEnableOfflinePush(boolean EnableOfflinePush)
    {
        this.EnableOfflinePush = EnableOfflinePush; 
    }

	public void setIsNullFromJava(boolean IsNullFromJava)
    {
        this.IsNullFromJava = IsNullFromJava; 
    }

	public void setPushConfig(ZIMGenPushConfig PushConfig)
    {
        this.PushConfig = PushConfig; 
    }

	public void setRevokeExtendedData(String RevokeExtendedData)
    {
        this.RevokeExtendedData = RevokeExtendedData; 
    }

    @Override
    public String toString() {
        // With defaults this prints
        // ZIMGenMessageRevokeConfig{PushConfig=null,RevokeExtendedData=null,EnableOfflinePush=false,IsNullFromJava=false}.
        return "ZIMGenMessageRevokeConfig{"
                + "PushConfig=" + PushConfig + ","
                + "RevokeExtendedData=" + RevokeExtendedData + ","
                + "EnableOfflinePush=" + EnableOfflinePush + ","
                + "IsNullFromJava=" + IsNullFromJava + "}";
    }

    public ZIMGenMessageRevokeConfig(ZIMGenPushConfig PushConfig, String RevokeExtendedData, boolean EnableOfflinePush, boolean IsNullFromJava)
    {

        this.PushConfig = PushConfig;

        this.RevokeExtendedData = RevokeExtendedData;

        this.EnableOfflinePush = EnableOfflinePush;

        this.IsNullFromJava = IsNullFromJava;

    }

    
}
