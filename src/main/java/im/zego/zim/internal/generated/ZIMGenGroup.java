package im.zego.zim.internal.generated;

/**
 * {@locale en}
 * ZIM group
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 群组
 *
 * @locale zh
 */
final class ZIMGenGroup {

    /**
     * {@locale en}
     * Group basic information
     * @locale en
     *
     * {@locale zh}
     * 群基本信息
     * @locale zh
     */
    ZIMGenGroupInfo BaseInfo;

    /**
     * {@locale en}
     * Group alias
     * @locale en
     *
     * {@locale zh}
     * 群别名
     * @locale zh
     */
    String GroupAlias;

    /**
     * {@locale en}
     * Do you receive group message notifications?
     * @locale en
     *
     * {@locale zh}
     * 是否接收群消息通知
     * @locale zh
     */
    int NotificationStatus;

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
     * The no-argument constructor leaves BaseInfo and GroupAlias null and NotificationStatus at 0.
     * IsNullFromJava starts false.
     */
    public ZIMGenGroup() {
    }

    public ZIMGenGroupInfo getBaseInfo() {
        return BaseInfo;
    }

    public String getGroupAlias() {
        return GroupAlias;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    /**
     * NotificationStatus is a raw int. The values it may hold are defined outside this class, and
     * nothing here checks the range.
     */
    public int getNotificationStatus() {
        return NotificationStatus;
    }

    /**
     * The ZIMGenGroupInfo reference is shared, not copied. Changes made to it later are visible
     * through this group.
     */
    public void setBaseInfo(ZIMGenGroupInfo BaseInfo) {
        this.BaseInfo = BaseInfo;
    }

    public void setGroupAlias(String GroupAlias) {
        this.GroupAlias = GroupAlias;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    public void setNotificationStatus(int NotificationStatus) {
        this.NotificationStatus = NotificationStatus;
    }

    @Override
    public String toString() {
        // Null BaseInfo or GroupAlias print as "null". NotificationStatus prints as its plain int
        // value.
        return "ZIMGenGroup{" +
                "BaseInfo=" + BaseInfo +
                ",GroupAlias=" + GroupAlias +
                ",NotificationStatus=" + NotificationStatus +
                ",IsNullFromJava=" + IsNullFromJava +
                "}";
    }

    /**
     * @param BaseInfo Group basic information
     * @param NotificationStatus Do you receive group message notifications?
     *
     * @locale en
     *
     * @param BaseInfo 群基本信息
     * @param NotificationStatus 是否接收群消息通知
     *
     * @locale zh
     */
    public ZIMGenGroup(ZIMGenGroupInfo BaseInfo
                           , String GroupAlias
                           , int NotificationStatus
                           , boolean IsNullFromJava) {
        // No argument is checked here. A null alias or any int status is stored as given.
        this.BaseInfo = BaseInfo;
        this.GroupAlias = GroupAlias;
        this.NotificationStatus = NotificationStatus;
        this.IsNullFromJava = IsNullFromJava;
    }
}
