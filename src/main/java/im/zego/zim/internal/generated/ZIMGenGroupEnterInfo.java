package im.zego.zim.internal.generated;

/**
 * {@locale en}
 * ZIM group admittance information
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 进群信息
 *
 * @locale zh
 */
final class ZIMGenGroupEnterInfo {

    /**
     * {@locale en}
     * Admittance time
     * @locale en
     *
     * {@locale zh}
     * 进群时间
     * @locale zh
     */
    long EnterTime;

    /**
     * {@locale en}
     * Admittance method
     * @locale en
     *
     * {@locale zh}
     * 进群方式
     * @locale zh
     */
    int EnterType;

    /**
     * {@locale en}
     * Processing User Information
     * @locale en
     *
     * {@locale zh}
     * 处理的用户信息
     * @locale zh
     */
    ZIMGenGroupMemberSimpleInfo OperatedUser;

    /**
     * There is no IsNullFromJava field in this class. The defaults are EnterTime 0, EnterType 0
     * and OperatedUser null.
     */
    public ZIMGenGroupEnterInfo() {
    }

    /**
     * No unit is stated for EnterTime in this class.
     */
    public long getEnterTime() {
        return EnterTime;
    }

    public int getEnterType() {
        return EnterType;
    }

    public ZIMGenGroupMemberSimpleInfo getOperatedUser() {
        return OperatedUser;
    }

    public void setEnterTime(long EnterTime) {
        this.EnterTime = EnterTime;
    }

    public void setEnterType(int EnterType) {
        this.EnterType = EnterType;
    }

    /**
     * The member info is stored by reference and may be null.
     */
    public void setOperatedUser(ZIMGenGroupMemberSimpleInfo OperatedUser) {
        this.OperatedUser = OperatedUser;
    }

    @Override
    public String toString() {
        return "ZIMGenGroupEnterInfo{" +
                "EnterTime=" + EnterTime +
                ",EnterType=" + EnterType +
                ",OperatedUser=" + OperatedUser +
                "}";
    }

    /**
     * @param EnterTime Admittance time
     * @param EnterType Admittance method
     * @param OperatedUser Processing User Information
     *
     * @locale en
     *
     * @param EnterTime 进群时间
     * @param EnterType 进群方式
     * @param OperatedUser 处理的用户信息
     *
     * @locale zh
     */
    public ZIMGenGroupEnterInfo(long EnterTime
                           , int EnterType
                           , ZIMGenGroupMemberSimpleInfo OperatedUser) {
        // The values are assigned unchecked, in parameter order.
        this.EnterTime = EnterTime;
        this.EnterType = EnterType;
        this.OperatedUser = OperatedUser;
    }
}
