package im.zego.zim.internal.generated;

/**
 * {@locale en}
 * ZIM group application sending configuration
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 群申请发送配置
 *
 * @locale zh
 */
public final class ZIMGenGroupJoinApplicationSendConfig {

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
     * Extended field
     * <p> Description: Can be left blank</p>
     * @locale en
     *
     * {@locale zh}
     * 拓展字段
     * <p> 描述：可以留空</p>
     * @locale zh
     */
    String Wording;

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
     * PushConfig and Wording start null, and both flags start false.
     */
    public ZIMGenGroupJoinApplicationSendConfig() {
    }

    public boolean getEnableOfflinePush() {
        return EnableOfflinePush;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public ZIMGenPushConfig getPushConfig() {
        return PushConfig;
    }

    /**
     * Wording may be null or empty, because it is documented as optional.
     */
    public String getWording() {
        return Wording;
    }

    public void setEnableOfflinePush(boolean EnableOfflinePush) {
        this.EnableOfflinePush = EnableOfflinePush;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    public void setPushConfig(ZIMGenPushConfig PushConfig) {
        this.PushConfig = PushConfig;
    }

    /**
     * The string is stored as given, with no trimming or null check.
     */
    public void setWording(String Wording) {
        this.Wording = Wording;
    }

    @Override
    public String toString() {
        // Here EnableOfflinePush prints before Wording, the reverse of the invite-send config.
        return "ZIMGenGroupJoinApplicationSendConfig{" +
                "PushConfig=" + PushConfig +
                ",EnableOfflinePush=" + EnableOfflinePush +
                ",Wording=" + Wording +
                ",IsNullFromJava=" + IsNullFromJava +
                "}";
    }

    /**
     * @param PushConfig Push Configuration
     * <p> Description: It uses push service features in combination</p>
     * @param EnableOfflinePush Offline push switch
     * <p> Description: For offline push, the services need to be used in combination.</p>
     * @param Wording Extended field
     * <p> Description: Can be left blank</p>
     *
     * @locale en
     *
     * @param PushConfig 推送配置
     * <p> 描述：配合使用推送服务特性</p>
     * @param EnableOfflinePush 离线推送开关
     * <p> 描述：离线推送，服务端需要配合使用</p>
     * @param Wording 拓展字段
     * <p> 描述：可以留空</p>
     *
     * @locale zh
     */
    public ZIMGenGroupJoinApplicationSendConfig(ZIMGenPushConfig PushConfig
                           , boolean EnableOfflinePush
                           , String Wording
                           , boolean IsNullFromJava) {
        // The parameter order is PushConfig, flag, Wording, then IsNullFromJava. This differs from
        // the invite-send constructor, so calls must not be swapped between the two types.
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.Wording = Wording;
        this.IsNullFromJava = IsNullFromJava;
    }
}
