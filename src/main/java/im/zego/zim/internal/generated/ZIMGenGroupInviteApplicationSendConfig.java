package im.zego.zim.internal.generated;

/**
 * {@locale en}
 * ZIM group invitation application sending configuration
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 群邀请申请发送配置
 *
 * @locale zh
 */
public final class ZIMGenGroupInviteApplicationSendConfig {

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
     * Wording and PushConfig start null, and both flags start false.
     */
    public ZIMGenGroupInviteApplicationSendConfig() {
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
     * Wording may be null or blank, because leaving it empty is documented as allowed.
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

    /**
     * This is stored by reference. Null means no push configuration is attached.
     */
    public void setPushConfig(ZIMGenPushConfig PushConfig) {
        this.PushConfig = PushConfig;
    }

    public void setWording(String Wording) {
        this.Wording = Wording;
    }

    @Override
    public String toString() {
        // Null Wording prints as "null", which is distinct from an empty Wording.
        return "ZIMGenGroupInviteApplicationSendConfig{" +
                "PushConfig=" + PushConfig +
                ",Wording=" + Wording +
                ",EnableOfflinePush=" + EnableOfflinePush +
                ",IsNullFromJava=" + IsNullFromJava +
                "}";
    }

    /**
     * @param PushConfig Push Configuration
     * <p> Description: It uses push service features in combination</p>
     * @param Wording Extended field
     * <p> Description: Can be left blank</p>
     * @param EnableOfflinePush Offline push switch
     * <p> Description: For offline push, the services need to be used in combination.</p>
     *
     * @locale en
     *
     * @param PushConfig 推送配置
     * <p> 描述：配合使用推送服务特性</p>
     * @param Wording 拓展字段
     * <p> 描述：可以留空</p>
     * @param EnableOfflinePush 离线推送开关
     * <p> 描述：离线推送，服务端需要配合使用</p>
     *
     * @locale zh
     */
    public ZIMGenGroupInviteApplicationSendConfig(ZIMGenPushConfig PushConfig
                           , String Wording
                           , boolean EnableOfflinePush
                           , boolean IsNullFromJava) {
        // Here the parameter order is PushConfig, Wording, then the flag. The join-send config
        // takes the flag before Wording, so argument order must not be copied between the two.
        this.PushConfig = PushConfig;
        this.Wording = Wording;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }
}
