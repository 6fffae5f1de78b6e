package im.zego.zim.internal.generated;

/**
 * {@locale en}
 * ZIM group application acceptance configuration
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 群申请接受配置
 *
 * @locale zh
 */
public final class ZIMGenGroupJoinApplicationAcceptConfig {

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
     * PushConfig starts null and both flags start false.
     */
    public ZIMGenGroupJoinApplicationAcceptConfig() {
    }

    /**
     * This switch takes effect only together with server-side offline push support.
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
     * The push config is stored by reference and may be null.
     */
    public void setPushConfig(ZIMGenPushConfig PushConfig) {
        this.PushConfig = PushConfig;
    }

    @Override
    public String toString() {
        // A null PushConfig prints as "null".
        return "ZIMGenGroupJoinApplicationAcceptConfig{" +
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
    public ZIMGenGroupJoinApplicationAcceptConfig(ZIMGenPushConfig PushConfig
                           , boolean EnableOfflinePush
                           , boolean IsNullFromJava) {
        // All values are stored unchecked, in parameter order.
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }
}
