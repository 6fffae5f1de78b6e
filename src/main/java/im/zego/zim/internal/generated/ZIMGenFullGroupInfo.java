/*
 * Gathers the full state of a group: a nested base info, alias, notice, attribute map, int
 * notification status, nested mute and verify info, creation time, member limit and a flag. The
 * class is package-private, so only code in this package builds and reads it. It adds no logic:
 * the ten-argument constructor and the setters store values unchanged, and the getters and
 * toString hand them back.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

final class ZIMGenFullGroupInfo
{
    /**
     * Prints all ten fields in declaration order. The three nested objects use their own toString,
     * the map uses HashMap's {key=value} text, and any unset reference prints as null.
     */
    @Override
    public String toString() {
        return "ZIMGenFullGroupInfo{BaseInfo=" + BaseInfo
            + ",GroupAlias=" + GroupAlias
            + ",GroupNotice=" + GroupNotice
            + ",GroupAttributes=" + GroupAttributes
            + ",NotificationStatus=" + NotificationStatus
            + ",MuteInfo=" + MuteInfo
            + ",CreateTime=" + CreateTime
            + ",MaxMemberCount=" + MaxMemberCount
            + ",VerifyInfo=" + VerifyInfo
            + ",IsNullFromJava=" + IsNullFromJava
            + "}";
    }

    /**
     * 群基础信息
     */
    ZIMGenGroupInfo BaseInfo;
    /**
     * 群 ID 的 别名
     * 
     */

    String GroupAlias;
    /**
     * 群公告
     */
    String GroupNotice;
    /**
     * 群自定义属性
     */
    HashMap<String, String> GroupAttributes;

    /**
     * 群消息提醒状态
     */
    int NotificationStatus;
    /**
     * 群禁言信息
     */
    ZIMGenGroupMuteInfo MuteInfo;
    /**
     * 群创建时间
     */
    long CreateTime;

    /**
     * 最大群成员个数
     */
    int MaxMemberCount;

    /**
     * 群验证信息
     */
    ZIMGenGroupVerifyInfo VerifyInfo;

    /**
     * Stored and printed as given; no method in this class branches on it.
     */
    boolean IsNullFromJava;


    /**
     * Each parameter shadows its field, so the this. prefix is what makes each assignment reach
     * the instance. Values are not checked, so a zero or negative MaxMemberCount is accepted.
     */
    public ZIMGenFullGroupInfo(ZIMGenGroupInfo BaseInfo, String GroupAlias, String GroupNotice, HashMap<String, String> GroupAttributes, int NotificationStatus, ZIMGenGroupMuteInfo MuteInfo, long CreateTime, int MaxMemberCount, ZIMGenGroupVerifyInfo VerifyInfo, boolean IsNullFromJava)
    {
        this.BaseInfo = BaseInfo;
        this.GroupAlias = GroupAlias;
        this.GroupNotice = GroupNotice;
        this.GroupAttributes = GroupAttributes;
        this.NotificationStatus = NotificationStatus;
        this.MuteInfo = MuteInfo;
        this.CreateTime = CreateTime;
        this.MaxMemberCount = MaxMemberCount;
        this.VerifyInfo = VerifyInfo;
        this.IsNullFromJava = IsNullFromJava;
    }
    
	/**
	 * Leaves every reference null, NotificationStatus, MaxMemberCount and CreateTime at 0, and the
	 * flag false.
	 */
	public ZIMGenFullGroupInfo()
	{
        
	}

    public ZIMGenGroupInfo getBaseInfo()
    {
        return BaseInfo;
    }

    public long getCreateTime()
    {
        return CreateTime;
    }

    public String getGroupAlias()
    {
        return GroupAlias;
    }

    public HashMap<String, String> getGroupAttributes()
    {
        return GroupAttributes;
    }

    public String getGroupNotice()
    {
        return GroupNotice;
    }

    public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

    public int getMaxMemberCount()
    {
        return MaxMemberCount;
    }

    public ZIMGenGroupMuteInfo getMuteInfo()
    {
        return MuteInfo;
    }

    public int getNotificationStatus()
    {
        return NotificationStatus;
    }

    public ZIMGenGroupVerifyInfo getVerifyInfo()
    {
        return VerifyInfo;
    }

    public void setBaseInfo(ZIMGenGroupInfo baseInfo)
    {
        this.BaseInfo = baseInfo;
    }

    public void setCreateTime(long createTime)
    {
        this.CreateTime = createTime;
    }

    public void setGroupAlias(String groupAlias)
    {
        this.GroupAlias = groupAlias;
    }

    /**
     * Stores the caller's map reference, so later edits to that map show up through
     * getGroupAttributes.
     */
    public void setGroupAttributes(HashMap<String, String> groupAttributes)
    {
        this.GroupAttributes = groupAttributes;
    }

    public void setGroupNotice(String groupNotice)
    {
        this.GroupNotice = groupNotice;
    }

    public void setIsNullFromJava(boolean isNullFromJava)
    {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setMaxMemberCount(int maxMemberCount)
    {
        this.MaxMemberCount = maxMemberCount;
    }

    /**
     * Keeps the given mute info reference rather than a copy.
     */
    public void setMuteInfo(ZIMGenGroupMuteInfo muteInfo)
    {
        this.MuteInfo = muteInfo;
    }

    public void setNotificationStatus(int notificationStatus)
    {
        this.NotificationStatus = notificationStatus;
    }

    public void setVerifyInfo(ZIMGenGroupVerifyInfo verifyInfo)
    {
        this.VerifyInfo = verifyInfo;
    }

}
