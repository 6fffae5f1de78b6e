package im.zego.zim.internal.generated;

/**
 * {@locale en}
 * ZIM group invitation application rejection configuration
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 群邀请申请拒绝配置
 *
 * @locale zh
 */
public final class ZIMGenGroupInviteApplicationRejectConfig {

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
     * PushConfig starts null and both flags start false. Offline push for a rejection is off
     * unless it is enabled.
     */
    public ZIMGenGroupInviteApplicationRejectConfig() {
    }

    /**
     * This switch works only with matching server-side push support.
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
     * The reference is stored as passed. Null is allowed, and a caller's later edits remain
     * visible.
     */
    public void setPushConfig(ZIMGenPushConfig PushConfig) {
        this.PushConfig = PushConfig;
    }

    @Override
    public String toString() {
        // Fields print in declaration order. A null PushConfig shows as "null".
        return "ZIMGenGroupInviteApplicationRejectConfig{" +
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
    public ZIMGenGroupInviteApplicationRejectConfig(ZIMGenPushConfig PushConfig
                           , boolean EnableOfflinePush
                           , boolean IsNullFromJava) {
        // No validation is done. PushConfig and EnableOfflinePush are set independently of each
        // other.
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }
}
