/*
 * Holds the options for sending a friend application: wording, alias, an attribute map, a nested
 * push configuration, an offline-push switch and a flag. Callers fill it through the six-argument
 * constructor or the setters, and code in the package may also read the fields directly.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public final class ZIMGenFriendApplicationSendConfig
{
	@Override
    public String toString() {
        // Appends all six fields in declaration order. Unset references print as null, and the map
        // uses HashMap's {key=value} text.
        return "ZIMGenFriendApplicationSendConfig{Wording=" + Wording
            + ",Alias=" + Alias
            + ",Attributes=" + Attributes
            + ",PushConfig=" + PushConfig
            + ",EnableOfflinePush=" + EnableOfflinePush
            + ",IsNullFromJava=" + IsNullFromJava
            + "}";
    }
    
     /**** 验证消息 *****/
    String Wording;

     /**** 别名 *****/
    String Alias;

    /**** 自定义属性 *****/
    HashMap<String,String >Attributes; 

    /***
     * 离线推送 配置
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


    /**
     * Each parameter shadows its field, so without this. the assignments would leave the fields at
     * their defaults.
     */
    public ZIMGenFriendApplicationSendConfig(String Wording, String Alias, HashMap<String,String >Attributes, ZIMGenPushConfig PushConfig, boolean EnableOfflinePush, boolean IsNullFromJava)
    {
        this.Wording = Wording;
        this.Alias = Alias;
        this.Attributes = Attributes;
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenFriendApplicationSendConfig()
    {

    }

    public String getAlias()
    {
        return Alias;
    }

    public HashMap<String, String> getAttributes()
    {
        return Attributes;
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

    public String getWording()
    {
        return Wording;
    }

    public void setAlias(String alias)
    {
        this.Alias = alias;
    }

    /**
     * Stores the caller's map itself rather than a copy, so edits the caller makes afterwards
     * reach this config.
     */
    public void setAttributes(HashMap<String, String> attributes)
    {
        this.Attributes = attributes;
    }

    public void setEnableOfflinePush(boolean enableOfflinePush)
    {
        this.EnableOfflinePush = enableOfflinePush;
    }

    public void setIsNullFromJava(boolean isNullFromJava)
    {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setPushConfig(ZIMGenPushConfig pushConfig)
    {
        this.PushConfig = pushConfig;
    }

    public void setWording(String wording)
    {
        this.Wording = wording;
    }

    
}
