package im.zego.zim.internal.generated;

/**
 * {@locale en}
 * ZIM group information
 *
 * @locale en
 *
 * {@locale zh}
 * ZIM 群信息
 *
 * @locale zh
 */
public final class ZIMGenGroupInfo {

    /**
     * {@locale en}
     * Unique Group ID
     * @locale en
     *
     * {@locale zh}
     * 群唯一 ID
     * @locale zh
     */
    String GroupId;

    /**
     * {@locale en}
     * Group name
     * @locale en
     *
     * {@locale zh}
     * 群名称
     * @locale zh
     */
    String GroupName;

    /**
     * {@locale en}
     * Group Avatar URL
     * <p> Description: Supports empty string</p>
     * @locale en
     *
     * {@locale zh}
     * 群头像 url
     * <p> 描述：支持空字符串</p>
     * @locale zh
     */
    String GroupAvatarUrl;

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
     * GroupId starts null. An instance built this way carries no group identity until setGroupId
     * is called.
     */
    public ZIMGenGroupInfo() {
    }

    /**
     * An empty-string avatar URL is documented as valid. Null is also possible because nothing
     * enforces a value.
     */
    public String getGroupAvatarUrl() {
        return GroupAvatarUrl;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public void setGroupAvatarUrl(String GroupAvatarUrl) {
        this.GroupAvatarUrl = GroupAvatarUrl;
    }

    /**
     * The ID is stored unchecked. Null or empty values are accepted here.
     */
    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // Null string fields print as "null", which makes them distinct from empty strings in the
        // log output.
        return "ZIMGenGroupInfo{" +
                "GroupId=" + GroupId +
                ",GroupName=" + GroupName +
                ",GroupAvatarUrl=" + GroupAvatarUrl +
                ",IsNullFromJava=" + IsNullFromJava +
                "}";
    }

    /**
     * @param GroupId Unique Group ID
     * @param GroupName Group name
     * @param GroupAvatarUrl Group Avatar URL
     * <p> Description: Supports empty string</p>
     *
     * @locale en
     *
     * @param GroupId 群唯一 ID
     * @param GroupName 群名称
     * @param GroupAvatarUrl 群头像 url
     * <p> 描述：支持空字符串</p>
     *
     * @locale zh
     */
    public ZIMGenGroupInfo(String GroupId
                           , String GroupName
                           , String GroupAvatarUrl
                           , boolean IsNullFromJava) {
        // No field is validated. An empty GroupAvatarUrl is allowed.
        this.GroupId = GroupId;
        this.GroupName = GroupName;
        this.GroupAvatarUrl = GroupAvatarUrl;
        this.IsNullFromJava = IsNullFromJava;
    }
}
