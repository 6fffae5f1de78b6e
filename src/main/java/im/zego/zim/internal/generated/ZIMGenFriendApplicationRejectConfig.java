/*
 * Holds the options for rejecting a friend application: a nested push configuration, an
 * offline-push switch and a flag, kept as mutable fields behind getters and setters.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenFriendApplicationRejectConfig
{
	@Override
    public String toString() {
        // PushConfig prints through its own toString, or as null when unset, so a default instance
        // gives
        // ZIMGenFriendApplicationRejectConfig{PushConfig=null,EnableOfflinePush=false,IsNullFromJava=false}.
        return "ZIMGenFriendApplicationRejectConfig{PushConfig=" + PushConfig
            + ",EnableOfflinePush=" + EnableOfflinePush
            + ",IsNullFromJava=" + IsNullFromJava
            + "}";
    }
    

    /**
     *  离线推送配置项
     */
    ZIMGenPushConfig PushConfig;
    /**
     *  是否开启离线推送标识，默认不开启
     */
    boolean EnableOfflinePush;

    /**
     * Stored and printed as given; no method in this class branches on it.
     */
    boolean IsNullFromJava;


    public ZIMGenFriendApplicationRejectConfig(ZIMGenPushConfig PushConfig, boolean EnableOfflinePush, boolean IsNullFromJava)
    {
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }
    
    public ZIMGenFriendApplicationRejectConfig()
    {
        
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

    public void setEnableOfflinePush(boolean enableOfflinePush)
    {
        this.EnableOfflinePush = enableOfflinePush;
    }

    public void setIsNullFromJava(boolean isNullFromJava)
    {
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Keeps the given reference, so later changes to that object are visible here.
     */
    public void setPushConfig(ZIMGenPushConfig pushConfig)
    {
        this.PushConfig = pushConfig;
    }

}
