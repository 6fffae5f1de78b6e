package im.zego.zim.internal.generated;

/**
 * {@locale en}
 * ZIM group application information
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 群申请信息
 *
 * @locale zh
 */
final class ZIMGenGroupApplicationInfo {

    /**
     * {@locale en}
     * Group information
     * @locale en
     *
     * {@locale zh}
     * 群信息
     * @locale zh
     */
    ZIMGenGroupInfo GroupInfo;

    /**
     * {@locale en}
     * Information for the user who posted the application
     * <p> Description: The invited user information when the type is ZIMGroupApplicationAcceptedInvitation, the invitee user information when the type is ZIMGroupApplicationInvited, the applicant information when the type is ZIMGroupApplicationJoin</p>
     * @locale en
     *
     * {@locale zh}
     * 申请发布者用户信息
     * <p> 描述：类型为 ZIMGroupApplicationAcceptedInvitation 时，为被邀请的用户信息 类型为 ZIMGroupApplicationInvited 时，当前为受邀者用户信息 类型为 ZIMGroupApplicationJoin 时，申请人信息</p>
     * @locale zh
     */
    ZIMGenUserInfo ApplyUser;

    /**
     * {@locale en}
     * Processing user information
     * <p> Description: After the service validation is passed, an empty object is returned: [' ', '0']</p>
     * @locale en
     *
     * {@locale zh}
     * 处理的用户信息
     * <p> 描述：业务校验通过后，返回为空的对象 [&#39; &#39;, &#39;0&#39;]</p>
     * @locale zh
     */
    ZIMGenGroupMemberSimpleInfo OperatedUser;

    /**
     * {@locale en}
     * Group application description
     * @locale en
     *
     * {@locale zh}
     * 群申请描述语
     * @locale zh
     */
    String Wording;

    /**
     * {@locale en}
     * Applied created time
     * @locale en
     *
     * {@locale zh}
     * 申请创建时间
     * @locale zh
     */
    long CreateTime;

    /**
     * {@locale en}
     * Apply for updated time
     * <p> Description: Corresponding to the timestamp, in seconds</p>
     * @locale en
     *
     * {@locale zh}
     * 申请更新时间
     * <p> 描述：对应时间戳，单位：秒</p>
     * @locale zh
     */
    long UpdateTime;

    /**
     * {@locale en}
     * Application type
     * @locale en
     *
     * {@locale zh}
     * 申请类型
     * @locale zh
     */
    int Type;

    /**
     * {@locale en}
     * Application status
     * @locale en
     *
     * {@locale zh}
     * 申请状态
     * @locale zh
     */
    int State;

    /**
     * This class has no IsNullFromJava field, unlike its sibling types. Every field starts at null
     * or 0.
     */
    public ZIMGenGroupApplicationInfo() {
    }

    public ZIMGenUserInfo getApplyUser() {
        return ApplyUser;
    }

    /**
     * CreateTime carries no unit here. Only UpdateTime is documented as being in seconds, so the
     * two should not be assumed to match.
     */
    public long getCreateTime() {
        return CreateTime;
    }

    public ZIMGenGroupInfo getGroupInfo() {
        return GroupInfo;
    }

    public ZIMGenGroupMemberSimpleInfo getOperatedUser() {
        return OperatedUser;
    }

    /**
     * State and Type are raw ints with no range checks. Their meanings come from enums defined
     * outside this class.
     */
    public int getState() {
        return State;
    }

    public int getType() {
        return Type;
    }

    /**
     * UpdateTime is a timestamp in seconds. For example, 1700000000 is seconds, not milliseconds.
     */
    public long getUpdateTime() {
        return UpdateTime;
    }

    public String getWording() {
        return Wording;
    }

    public void setApplyUser(ZIMGenUserInfo ApplyUser) {
        this.ApplyUser = ApplyUser;
    }

    public void setCreateTime(long CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setGroupInfo(ZIMGenGroupInfo GroupInfo) {
        this.GroupInfo = GroupInfo;
    }

    /**
     * The member info reference is shared as given. It may be null after the no-argument
     * constructor.
     */
    public void setOperatedUser(ZIMGenGroupMemberSimpleInfo OperatedUser) {
        this.OperatedUser = OperatedUser;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setUpdateTime(long UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setWording(String Wording) {
        this.Wording = Wording;
    }

    @Override
    public String toString() {
        // Nested info objects print through their own toString. Null nested objects print as
        // "null".
        return "ZIMGenGroupApplicationInfo{" +
                "GroupInfo=" + GroupInfo +
                ",ApplyUser=" + ApplyUser +
                ",OperatedUser=" + OperatedUser +
                ",Wording=" + Wording +
                ",CreateTime=" + CreateTime +
                ",UpdateTime=" + UpdateTime +
                ",Type=" + Type +
                ",State=" + State +
                "}";
    }

    /**
     * @param GroupInfo Group information
     * @param ApplyUser Information for the user who posted the application
     * <p> Description: The invited user information when the type is ZIMGroupApplicationAcceptedInvitation, the invitee user information when the type is ZIMGroupApplicationInvited, the applicant information when the type is ZIMGroupApplicationJoin</p>
     * @param OperatedUser Processing user information
     * <p> Description: After the service validation is passed, an empty object is returned: [&#39; &#39;, &#39;0&#39;]</p>
     * @param Wording Group application description
     * @param UpdateTime Apply for updated time
     * <p> Description: Corresponding to the timestamp, in seconds</p>
     * @param State Application status
     *
     * @locale en
     *
     * @param GroupInfo 群信息
     * @param ApplyUser 申请发布者用户信息
     * <p> 描述：类型为 ZIMGroupApplicationAcceptedInvitation 时，为被邀请的用户信息 类型为 ZIMGroupApplicationInvited 时，当前为受邀者用户信息 类型为 ZIMGroupApplicationJoin 时，申请人信息</p>
     * @param OperatedUser 处理的用户信息
     * <p> 描述：业务校验通过后，返回为空的对象 [&#39; &#39;, &#39;0&#39;]</p>
     * @param Wording 群申请描述语
     * @param UpdateTime 申请更新时间
     * <p> 描述：对应时间戳，单位：秒</p>
     * @param State 申请状态
     *
     * @locale zh
     */
    public ZIMGenGroupApplicationInfo(ZIMGenGroupInfo GroupInfo
                           , ZIMGenUserInfo ApplyUser
                           , ZIMGenGroupMemberSimpleInfo OperatedUser
                           , String Wording
                           , long CreateTime
                           , long UpdateTime
                           , int Type
                           , int State) {
        // The constructor takes CreateTime before UpdateTime, and Type before State. Swapping
        // arguments of the same type would compile silently.
        this.GroupInfo = GroupInfo;
        this.ApplyUser = ApplyUser;
        this.OperatedUser = OperatedUser;
        this.Wording = Wording;
        this.CreateTime = CreateTime;
        this.UpdateTime = UpdateTime;
        this.Type = Type;
        this.State = State;
    }
}
