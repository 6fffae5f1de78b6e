/*
 * Carries the options for adding a friend as mutable, package-visible fields: wording, alias, a
 * string attribute map and a flag. Values enter through the full constructor or the setters, and
 * leave through getters or direct field reads inside the package.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public final class ZIMGenFriendAddConfig
{
	/**
	 * Joins fields in declaration order and prints nulls as null, so setting only Wording to hi
	 * gives ZIMGenFriendAddConfig{Wording=hi,Alias=null,Attributes=null,IsNullFromJava=false}.
	 */
	@Override
    public String toString() {
        return "ZIMGenFriendAddConfig{Wording=" + Wording
            + ",Alias=" + Alias
            + ",Attributes=" + Attributes
            + ",IsNullFromJava=" + IsNullFromJava
            + "}";
    }

    /**** 验证消息 *****/
    String Wording;
    /**** 别名 *****/
    String Alias;
    /**** 自定义属性 *****/
    HashMap<String, String> Attributes;

    boolean IsNullFromJava;

    /**
     * The parameters shadow the fields, so the this. prefix is what makes each assignment reach
     * the instance.
     */
    public ZIMGenFriendAddConfig(String Wording, String Alias, HashMap<String, String> Attributes, boolean IsNullFromJava)
    {
        this.Wording = Wording;
        this.Alias = Alias;
        this.Attributes = Attributes;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenFriendAddConfig()
    {

    }

    public String getAlias()
    {
        return Alias;
    }

    public HashMap<String, String> getAttributes()
    {
        return Attributes;
    }

    public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

    public String getWording()
    {
        return Wording;
    }

    public void setAlias(String alias)
    {
        this.Alias = alias;
    }

    public void setAttributes(HashMap<String, String> attributes)
    {
        this.Attributes = attributes;
    }

    public void setIsNullFromJava(boolean isNullFromJava)
    {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setWording(String wording)
    {
        this.Wording = wording;
    }
}
