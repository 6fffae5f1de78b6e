/*
 * Carries the options for accepting a friend application: the friend's alias and attribute map, a
 * nested push configuration, an offline-push switch and a flag. The fields are mutable and can be
 * set by the five-argument constructor, by the setters, or directly by code in the same package.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public final class ZIMGenFriendApplicationAcceptConfig
{
	/**
	 * PushConfig is appended through its own toString and the map in HashMap's {key=value} form. A
	 * null value in either prints as null.
	 */
	@Override
    public String toString() {
        return "ZIMGenFriendApplicationAcceptConfig{FriendAlias=" + FriendAlias
            + ",FriendAttributes=" + FriendAttributes
            + ",PushConfig=" + PushConfig
            + ",EnableOfflinePush=" + EnableOfflinePush
            + ",IsNullFromJava=" + IsNullFromJava
            + "}";
    }

    /**
     *  设置好友的别名
     *  注： 设置的是自定义别名
     */
    String FriendAlias;
    /**
     *  设置好友的自定义属性
     *  注： 设置的是好友对我的自定义属性
     */
    HashMap<String, String>FriendAttributes;
    /**
     *  离线推送配置项
     */
    ZIMGenPushConfig PushConfig;
    /**
     *  是否开启离线推送标识，默认不开启
     */
    boolean EnableOfflinePush;

    /**
     * Kept and printed as given; no method in this class branches on it.
     */
    boolean IsNullFromJava;

    public ZIMGenFriendApplicationAcceptConfig(String FriendAlias, HashMap<String, String> FriendAttributes, ZIMGenPushConfig PushConfig, boolean EnableOfflinePush, boolean IsNullFromJava)
    {
        this.FriendAlias = FriendAlias;
        this.FriendAttributes = FriendAttributes;
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }
    
    /**
     * Leaves every field at its Java default: references are null and both booleans are false, so
     * offline push starts off.
     */
    public ZIMGenFriendApplicationAcceptConfig()
    {
        
    }

    public boolean getEnableOfflinePush()
    {
        return EnableOfflinePush;
    }

    public String getFriendAlias()
    {
        return FriendAlias;
    }

    public HashMap<String, String> getFriendAttributes()
    {
        return FriendAttributes;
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

    public void setFriendAlias(String friendAlias)
    {
        this.FriendAlias = friendAlias;
    }

    public void setFriendAttributes(HashMap<String, String> friendAttributes)
    {
        this.FriendAttributes = friendAttributes;
    }

    public void setIsNullFromJava(boolean isNullFromJava)
    {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setPushConfig(ZIMGenPushConfig pushConfig)
    {
        this.PushConfig = pushConfig;
    }
}
