package im.zego.zim.internal.generated;

/**
 * {@locale en}
 * ZIM full user information
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 完整用户信息
 *
 * @locale zh
 */
final class ZIMGenFullUserInfo {

    /**
     * {@locale en}
     * ZIM user's basic information
     * @locale en
     *
     * {@locale zh}
     * ZIM 用户基础信息
     * @locale zh
     */
    ZIMGenUserInfo BaseInfo;

    /**
     * {@locale en}
     * User avatar URL
     * @locale en
     *
     * {@locale zh}
     * 用户头像 URL
     * @locale zh
     */
    String UserAvatarUrl;

    /**
     * {@locale en}
     * User extended data
     * @locale en
     *
     * {@locale zh}
     * 用户扩展信息
     * @locale zh
     */
    String ExtendedData;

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
     * The no-argument constructor leaves BaseInfo, UserAvatarUrl and ExtendedData null and
     * IsNullFromJava false. Any reader of this object must handle those nulls.
     */
    public ZIMGenFullUserInfo() {
    }

    public ZIMGenUserInfo getBaseInfo() {
        return BaseInfo;
    }

    public String getExtendedData() {
        return ExtendedData;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public String getUserAvatarUrl() {
        return UserAvatarUrl;
    }

    /**
     * The reference is stored as given. Later changes made to the passed ZIMGenUserInfo show
     * through getBaseInfo.
     */
    public void setBaseInfo(ZIMGenUserInfo BaseInfo) {
        this.BaseInfo = BaseInfo;
    }

    public void setExtendedData(String ExtendedData) {
        this.ExtendedData = ExtendedData;
    }

    /**
     * This flag is kept separately from the other fields. Setting it does not clear or check
     * BaseInfo, UserAvatarUrl or ExtendedData.
     */
    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    public void setUserAvatarUrl(String UserAvatarUrl) {
        this.UserAvatarUrl = UserAvatarUrl;
    }

    @Override
    public String toString() {
        // Null fields print as the text "null". BaseInfo is printed through its own toString.
        return "ZIMGenFullUserInfo{" +
                "BaseInfo=" + BaseInfo +
                ",UserAvatarUrl=" + UserAvatarUrl +
                ",ExtendedData=" + ExtendedData +
                ",IsNullFromJava=" + IsNullFromJava +
                "}";
    }

    /**
     * @param BaseInfo ZIM user's basic information
     *
     * @locale en
     *
     * @param BaseInfo ZIM 用户基础信息
     *
     * @locale zh
     */
    public ZIMGenFullUserInfo(ZIMGenUserInfo BaseInfo
                           , String UserAvatarUrl
                           , String ExtendedData
                           , boolean IsNullFromJava) {
        // The arguments are assigned in declaration order with no checks. Null strings and a null
        // BaseInfo are kept as they are.
        this.BaseInfo = BaseInfo;
        this.UserAvatarUrl = UserAvatarUrl;
        this.ExtendedData = ExtendedData;
        this.IsNullFromJava = IsNullFromJava;
    }
}
