package im.zego.zim.internal.generated;

/**
 * {@locale en}
 * ZIM group invitation application acceptance configuration
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 群邀请申请接受配置
 *
 * @locale zh
 */
public final class ZIMGenGroupInviteApplicationAcceptConfig {

    /**
     * {@locale en}
     * Push Configuration
     * <p> Description: It uses push service features in combination</p>
     * @locale en
     *
     * {@locale zh}
     * 推送配置
     * <p> 描述：配合使用推送服务特性</p>
     * @locale zh
     */
    ZIMGenPushConfig PushConfig;

    /**
     * {@locale en}
     * Offline push switch
     * <p> Description: For offline push, the services need to be used in combination.</p>
     * @locale en
     *
     * {@locale zh}
     * 离线推送开关
     * <p> 描述：离线推送，服务端需要配合使用</p>
     * @locale zh
     */
    boolean EnableOfflinePush;

    /**
     * {@locale en}
     * Whether it is null object from java
     * @locale en
     *
     * {@locale zh}
     * 是否是 java 侧给到引擎的空对象
     * @locale zh
     */
    boolean IsNullFromJava;

    /**
     * PushConfig starts null, and both boolean flags start false, so offline push is off by
     * default.
     */
    public ZIMGenGroupInviteApplicationAcceptConfig() {
    }

    /**
     * This flag takes effect only when the server side also supports offline push.
     */
    public boolean getEnableOfflinePush() {
        return EnableOfflinePush;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public ZIMGenPushConfig getPushConfig() {
        return PushConfig;
    }

    public void setEnableOfflinePush(boolean EnableOfflinePush) {
        this.EnableOfflinePush = EnableOfflinePush;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    /**
     * The push config is stored by reference and may be null. It is independent of
     * EnableOfflinePush.
     */
    public void setPushConfig(ZIMGenPushConfig PushConfig) {
        this.PushConfig = PushConfig;
    }

    @Override
    public String toString() {
        // A null PushConfig prints as "null". Otherwise it is printed through its own toString.
        return "ZIMGenGroupInviteApplicationAcceptConfig{" +
                "PushConfig=" + PushConfig +
                ",EnableOfflinePush=" + EnableOfflinePush +
                ",IsNullFromJava=" + IsNullFromJava +
                "}";
    }

    /**
     * @param PushConfig Push Configuration
     * <p> Description: It uses push service features in combination</p>
     * @param EnableOfflinePush Offline push switch
     * <p> Description: For offline push, the services need to be used in combination.</p>
     *
     * @locale en
     *
     * @param PushConfig 推送配置
     * <p> 描述：配合使用推送服务特性</p>
     * @param EnableOfflinePush 离线推送开关
     * <p> 描述：离线推送，服务端需要配合使用</p>
     *
     * @locale zh
     */
    public ZIMGenGroupInviteApplicationAcceptConfig(ZIMGenPushConfig PushConfig
                           , boolean EnableOfflinePush
                           , boolean IsNullFromJava) {
        // All values are stored unchecked, so a true EnableOfflinePush may be paired with a null
        // PushConfig.
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }
}
