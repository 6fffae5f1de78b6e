package im.zego.zim.internal.generated;

import java.util.HashMap;

/**
 * {@locale en}
 * ZIM group advanced configuration
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 群高级配置
 *
 * @locale zh
 */
public final class ZIMGenGroupAdvancedConfig {

    /**
     * {@locale en}
     * Group announcement
     * <p> Description: This parameter can be an empty string.</p>
     * @locale en
     *
     * {@locale zh}
     * 群公告
     * <p> 描述：可以为空字符串</p>
     * @locale zh
     */
    String GroupNotice;

    /**
     * {@locale en}
     * Group custom attributes
     * <p> Description: This parameter can be empty.</p>
     * @locale en
     *
     * {@locale zh}
     * 群自定义属性
     * <p> 描述：可以为空</p>
     * @locale zh
     */
    HashMap<String, String> GroupAttributes;

    /**
     * {@locale en}
     * Maximum number of group members
     * <p> Description: If it is filled with 0, it means there is no limit. The default value is 0, which means there is no limit.</p>
     * @locale en
     *
     * {@locale zh}
     * 群最大成员数量
     * <p> 描述：填 0 为不做限制 默认值 0，即不做限制</p>
     * @locale zh
     */
    int MaxMemberCount = 0;

    /**
     * {@locale en}
     * Group joining mode
     * @locale en
     *
     * {@locale zh}
     * 群的加群模式
     * @locale zh
     */
    int JoinMode;

    /**
     * {@locale en}
     * Who is the group member that can invite?
     * <p> Description: Default is to allow all group members to invite</p>
     * @locale en
     *
     * {@locale zh}
     * 群的邀请模式
     * <p> 描述：默认为  允许所有群成员邀请</p>
     * @locale zh
     */
    int InviteMode;

    /**
     * {@locale en}
     * Who can be invited to join the group?
     * <p> Description: It can only be used under the group invite mode</p>
     * @locale en
     *
     * {@locale zh}
     * 群的被邀请模式
     * <p> 描述：只能在群邀请模式下使用</p>
     * @locale zh
     */
    int BeInviteMode;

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
     * MaxMemberCount starts at its declared 0, which means no limit. The mode ints also start at
     * 0, and the notice and attributes stay null.
     */
    public ZIMGenGroupAdvancedConfig() {
    }

    public int getBeInviteMode() {
        return BeInviteMode;
    }

    /**
     * This returns the stored map itself, not a copy. Changes made by the caller alter this
     * config's attributes.
     */
    public HashMap<String, String> getGroupAttributes() {
        return GroupAttributes;
    }

    public String getGroupNotice() {
        return GroupNotice;
    }

    public int getInviteMode() {
        return InviteMode;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public int getJoinMode() {
        return JoinMode;
    }

    /**
     * A value of 0 means no member limit. Nothing here rejects negative values.
     */
    public int getMaxMemberCount() {
        return MaxMemberCount;
    }

    public void setBeInviteMode(int BeInviteMode) {
        this.BeInviteMode = BeInviteMode;
    }

    /**
     * The map is kept by reference. A null map is stored as null, which is not the same as an
     * empty map.
     */
    public void setGroupAttributes(HashMap<String, String> GroupAttributes) {
        this.GroupAttributes = GroupAttributes;
    }

    public void setGroupNotice(String GroupNotice) {
        this.GroupNotice = GroupNotice;
    }

    public void setInviteMode(int InviteMode) {
        this.InviteMode = InviteMode;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    public void setJoinMode(int JoinMode) {
        this.JoinMode = JoinMode;
    }

    /**
     * This overwrites the default of 0. Passing 0 again restores the no-limit meaning.
     */
    public void setMaxMemberCount(int MaxMemberCount) {
        this.MaxMemberCount = MaxMemberCount;
    }

    @Override
    public String toString() {
        // The attribute map prints through HashMap.toString. Its entry order follows the hash
        // layout, not insertion order.
        return "ZIMGenGroupAdvancedConfig{" +
                "GroupNotice=" + GroupNotice +
                ",GroupAttributes=" + GroupAttributes +
                ",MaxMemberCount=" + MaxMemberCount +
                ",JoinMode=" + JoinMode +
                ",InviteMode=" + InviteMode +
                ",BeInviteMode=" + BeInviteMode +
                ",IsNullFromJava=" + IsNullFromJava +
                "}";
    }

    /**
     * @param GroupNotice Group announcement
     * <p> Description: This parameter can be an empty string.</p>
     * @param GroupAttributes Group custom attributes
     * <p> Description: This parameter can be empty.</p>
     * @param MaxMemberCount Maximum number of group members
     * <p> Description: If it is filled with 0, it means there is no limit. The default value is 0, which means there is no limit.</p>
     * @param JoinMode Group joining mode
     * @param InviteMode Who is the group member that can invite?
     * <p> Description: Default is to allow all group members to invite</p>
     * @param BeInviteMode Who can be invited to join the group?
     * <p> Description: It can only be used under the group invite mode</p>
     *
     * @locale en
     *
     * @param GroupNotice 群公告
     * <p> 描述：可以为空字符串</p>
     * @param GroupAttributes 群自定义属性
     * <p> 描述：可以为空</p>
     * @param MaxMemberCount 群最大成员数量
     * <p> 描述：填 0 为不做限制 默认值 0，即不做限制</p>
     * @param JoinMode 群的加群模式
     * @param InviteMode 群的邀请模式
     * <p> 描述：默认为  允许所有群成员邀请</p>
     * @param BeInviteMode 群的被邀请模式
     * <p> 描述：只能在群邀请模式下使用</p>
     *
     * @locale zh
     */
    public ZIMGenGroupAdvancedConfig(String GroupNotice
                           , HashMap<String, String> GroupAttributes
                           , int MaxMemberCount
                           , int JoinMode
                           , int InviteMode
                           , int BeInviteMode
                           , boolean IsNullFromJava) {
        // All seven values are assigned without validation. The MaxMemberCount argument replaces
        // the 0 default even when it is negative.
        this.GroupNotice = GroupNotice;
        this.GroupAttributes = GroupAttributes;
        this.MaxMemberCount = MaxMemberCount;
        this.JoinMode = JoinMode;
        this.InviteMode = InviteMode;
        this.BeInviteMode = BeInviteMode;
        this.IsNullFromJava = IsNullFromJava;
    }
}
