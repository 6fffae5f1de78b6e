/*
 * Describes one friend application: the applying user, wording, alias, create and update times,
 * numeric type and state codes, and an attribute map. The class is package-private, so only code
 * in this package builds and reads it, through the eight-argument constructor, the setters or the
 * fields directly. Unlike the config holders it has no IsNullFromJava flag, and toString prints
 * none.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

final class ZIMGenFriendApplicationInfo
{
	/**
	 * Prints fields in declaration order. The two times print as plain long numbers, and Type and
	 * State print as raw ints with no mapping to names.
	 */
	@Override
    public String toString() {
        return "ZIMGenFriendApplicationInfo{ApplyUser=" + ApplyUser
            + ",Wording=" + Wording
            + ",FriendAlias=" + FriendAlias
            + ",CreateTime=" + CreateTime
            + ",UpdateTime=" + UpdateTime
            + ",Type=" + Type
            + ",State=" + State
            + ",Attributes=" + Attributes
            + "}";
    }
    /**
     * 申请用户信息
     * 
     */
   
    ZIMGenUserInfo ApplyUser;
    
    /**
     * 验证消息
     * 
     */
  
    String Wording;
  
    /**
     * 好友别名
     * 
     */
    
    String  FriendAlias;
   
    /***
     *  创建时间
     */
    long CreateTime;

    /***
     * 更新时间
     */
    long UpdateTime;
    /**
     * 好友申请类型
     */
    int Type;

    /**
     *  好友申请状态 
     */
    int State;
   
    /**
     * 好友申请自定义属性
     */
    HashMap<String, String> Attributes;

  
    /**
     * Stores both times as long and both codes as int, unchanged and with no range checks. Each
     * this. prefix is needed because the parameters shadow the fields.
     */
    public ZIMGenFriendApplicationInfo(ZIMGenUserInfo ApplyUser, String Wording, String FriendAlias, long CreateTime, long UpdateTime, int Type, int State, HashMap<String, String> Attributes)
    {
        this.ApplyUser = ApplyUser;
        this.Wording = Wording;
        this.FriendAlias = FriendAlias;
        this.CreateTime = CreateTime;
        this.UpdateTime = UpdateTime;
        this.Type = Type;
        this.State = State;
        this.Attributes = Attributes;
    }

     /**
      * Leaves references null, and both times and both codes at 0.
      */
     public ZIMGenFriendApplicationInfo()
    {
        
    }

    public ZIMGenUserInfo getApplyUser()
    {
        return ApplyUser;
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

    public int getState()
    {
        return State;
    }

    public int getType()
    {
        return  Type;
    }

    public long getUpdateTime()
    {
        return UpdateTime;
    }

    public String getWording()
    {
        return Wording;
    }

    public void setApplyUser(ZIMGenUserInfo applyUser)
    {
        this.ApplyUser = applyUser;
    }

    /**
     * Stores the caller's map reference, so later edits to that map show through getAttributes.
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

    public void setState(int state)
    {
        this.State = state;
    }

    public void setType(int type)
    {
        this.Type = type;
    }

    public void setUpdateTime(long updateTime)
    {
        this.UpdateTime = updateTime;
    }

    public void setWording(String wording)
    {
        this.Wording = wording;
    }
}
