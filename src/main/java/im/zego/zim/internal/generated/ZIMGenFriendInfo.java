/*
 * Describes one friend: alias, creation time, wording, attribute map, nested user info and a flag.
 * The class is package-private, so only code in this package builds and reads it, through the
 * six-argument constructor, the setters, the getters or the fields themselves.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

final class ZIMGenFriendInfo
{
	/**
	 * Appends fields in declaration order. CreateTime prints as a raw long, and UserInfo prints
	 * through its own toString, or as null when unset.
	 */
	@Override
    public String toString() {
        return "ZIMGenFriendInfo{FriendAlias=" + FriendAlias
            + ",CreateTime=" + CreateTime
            + ",Wording=" + Wording
            + ",Attributes=" + Attributes
            + ",UserInfo=" + UserInfo
            + ",IsNullFromJava=" + IsNullFromJava
            + "}";
    }
    /**
     * 好友别名
     * 
     */
    String FriendAlias;
    /**
     * 好友创建时间
     * 
     */
    long CreateTime;
    /**
     * 验证信息
     * 
     */
    String Wording;
    /**
     *  对方对我的自定义属性
     * 
     */
    HashMap<String, String> Attributes;
    /**
      * 用户信息：包括用户昵称、用户头像地址、用户扩展字段
     * 
     */
    ZIMGenUserInfo UserInfo;

    /**
     * Stored and printed as given; no method in this class branches on it.
     */
    boolean IsNullFromJava;

    public ZIMGenFriendInfo(String FriendAlias, long CreateTime, String Wording, HashMap<String, String> Attributes, ZIMGenUserInfo UserInfo, boolean IsNullFromJava)
    {
        this.FriendAlias = FriendAlias;
        this.CreateTime = CreateTime;
        this.Wording = Wording;
        this.Attributes = Attributes;
        this.UserInfo = UserInfo;
        this.IsNullFromJava = IsNullFromJava;
    }
    
	/**
	 * Leaves references null, CreateTime at 0 and the flag false.
	 */
	public ZIMGenFriendInfo()
	{

	}
    
    public HashMap<String, String> getAttributes()
    {
        return Attributes;
    }

    public long getCreateTime()
    {
        return CreateTime;
    }

    public String getFriendAlias()
    {
        return FriendAlias;
    }

    public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

    public ZIMGenUserInfo getUserInfo()
    {
        return UserInfo;
    }

    public String getWording()
    {
        return Wording;
    }

    /**
     * Keeps the caller's map reference, so later edits to that map are seen by getAttributes.
     */
    public void setAttributes(HashMap<String, String> attributes)
    {
        this.Attributes = attributes;
    }

    public void setCreateTime(long createTime)
    {
        this.CreateTime = createTime;
    }

    public void setFriendAlias(String friendAlias)
    {
        this.FriendAlias = friendAlias;
    }

    public void setIsNullFromJava(boolean isNullFromJava)
    {
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Stores the reference as is; no copy of the user info is made.
     */
    public void setUserInfo(ZIMGenUserInfo userInfo)
    {
        this.UserInfo = userInfo;
    }

    public void setWording(String wording)
    {
        this.Wording = wording;
    }

}
