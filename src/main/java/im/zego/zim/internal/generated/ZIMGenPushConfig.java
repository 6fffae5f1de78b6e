/*
 * Package-private holder for offline push options: title, content, extended data and a resource ID
 * as strings, a nested ZIMGenVoIPConfig, a badge switch with its increment, a VoIP push switch and
 * the IsNullFromJava flag. Every field is set through the nine-argument constructor or a setter
 * and read through a getter, with no derived values. Each switch is stored apart from the value
 * beside it. BadgeIncrement keeps its number even when EnableBadgeIncrement is false, and
 * OfflinePushVoIPConfig is kept whether or not EnableVoIPPush is set.
 */
package im.zego.zim.internal.generated;

final class ZIMGenPushConfig{

    // offlinePushTitle   String                 the title of offline push
    // offlinePushContent String                 the content of offline push
    // offlineExtendedData String                 the extended data of offline push
    // offlinePushResourceId String                 offline push resource id
    // offlinePushVoIPConfig PushVoIPConfig         offline push voip configuration
    // 是否允许增加 Badge
    // enableBadgeIncrement boolean                allow to increase the badge
    // 增加数字
    // badgeIncrement     int                    increase numbers
    // enableVoIPPush     boolean                whether enable PushVoIP
    // isNullFromJava     boolean                whether is null from java


    String OfflinePushTitle;

    /**
     * All four push strings default to null rather than an empty string, so an unset text reads
     * back as null.
     */
    String OfflinePushContent;

    String OfflineExtendedData;

    String OfflinePushResourceId;

    /**
     * Stored by reference, so later changes to the same ZIMGenVoIPConfig object show through this
     * holder.
     */
    ZIMGenVoIPConfig OfflinePushVoIPConfig;

    boolean EnableBadgeIncrement;

    /**
     * A plain int with no range check: 0 by default, and negative or very large values are kept as
     * given.
     */
    int BadgeIncrement;

    boolean EnableVoIPPush;

    boolean IsNullFromJava;


    /**
     * Every reference starts null, both switches false and the increment 0, as Java would default
     * them anyway.
     */
    public ZIMGenPushConfig() 
    {
        this.OfflinePushTitle = null;

        this.OfflinePushContent = null;

        this.OfflineExtendedData = null;

        this.OfflinePushResourceId = null;

        this.OfflinePushVoIPConfig = null;

        this.EnableBadgeIncrement = false;

        this.BadgeIncrement = 0;

        this.EnableVoIPPush = false;

        this.IsNullFromJava = false;

    }

    public int getBadgeIncrement()
    {
        return BadgeIncrement;
    }

	public boolean getEnableBadgeIncrement()
    {
        return EnableBadgeIncrement;
    }

	public boolean getEnableVoIPPush()
    {
        return EnableVoIPPush;
    }

	public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

	public String getOfflineExtendedData()
    {
        return OfflineExtendedData;
    }

	public String getOfflinePushContent()
    {
        return OfflinePushContent;
    }

	public String getOfflinePushResourceId()
    {
        return OfflinePushResourceId;
    }

	public String getOfflinePushTitle()
    {
        return OfflinePushTitle;
    }

	/**
	 * Hands back the stored object itself, so a caller can alter it in place.
	 */
	public ZIMGenVoIPConfig getOfflinePushVoIPConfig()
    {
        return OfflinePushVoIPConfig;
    }

	public void setBadgeIncrement(int BadgeIncrement)
    {
        this.BadgeIncrement = BadgeIncrement; 
    }

	public void setEnableBadgeIncrement(boolean EnableBadgeIncrement)
    {
        this.EnableBadgeIncrement = EnableBadgeIncrement; 
    }

	public void setEnableVoIPPush(boolean EnableVoIPPush)
    {
        this.EnableVoIPPush = EnableVoIPPush; 
    }

	public void setIsNullFromJava(boolean IsNullFromJava)
    {
        this.IsNullFromJava = IsNullFromJava; 
    }

	public void setOfflineExtendedData(String OfflineExtendedData)
    {
        this.OfflineExtendedData = OfflineExtendedData; 
    }

	public void setOfflinePushContent(String OfflinePushContent)
    {
        this.OfflinePushContent = OfflinePushContent; 
    }

	public void setOfflinePushResourceId(String OfflinePushResourceId)
    {
        this.OfflinePushResourceId = OfflinePushResourceId; 
    }

	public void setOfflinePushTitle(String OfflinePushTitle)
    {
        this.OfflinePushTitle = OfflinePushTitle; 
    }

	public void setOfflinePushVoIPConfig(ZIMGenVoIPConfig OfflinePushVoIPConfig)
    {
        this.OfflinePushVoIPConfig = OfflinePushVoIPConfig; 
    }

    @Override
    public String toString() {
        // With defaults plus setBadgeIncrement(1), the output contains
        // EnableBadgeIncrement=false,BadgeIncrement=1, so the number is printed whatever the
        // switch says.
        return "ZIMGenPushConfig{"
                + "OfflinePushTitle=" + OfflinePushTitle + ","
                + "OfflinePushContent=" + OfflinePushContent + ","
                + "OfflineExtendedData=" + OfflineExtendedData + ","
                + "OfflinePushResourceId=" + OfflinePushResourceId + ","
                + "OfflinePushVoIPConfig=" + OfflinePushVoIPConfig + ","
                + "EnableBadgeIncrement=" + EnableBadgeIncrement + ","
                + "BadgeIncrement=" + BadgeIncrement + ","
                + "EnableVoIPPush=" + EnableVoIPPush + ","
                + "IsNullFromJava=" + IsNullFromJava + "}";
    }

    /**
     * The four leading String parameters are positional. Swapping title and content still compiles
     * and shows up only in the stored values.
     */
    public ZIMGenPushConfig(String OfflinePushTitle, String OfflinePushContent, String OfflineExtendedData, String OfflinePushResourceId, ZIMGenVoIPConfig OfflinePushVoIPConfig, boolean EnableBadgeIncrement, int BadgeIncrement, boolean EnableVoIPPush, boolean IsNullFromJava)
    {

        this.OfflinePushTitle = OfflinePushTitle;

        this.OfflinePushContent = OfflinePushContent;

        this.OfflineExtendedData = OfflineExtendedData;

        this.OfflinePushResourceId = OfflinePushResourceId;

        this.OfflinePushVoIPConfig = OfflinePushVoIPConfig;

        this.EnableBadgeIncrement = EnableBadgeIncrement;

        this.BadgeIncrement = BadgeIncrement;

        this.EnableVoIPPush = EnableVoIPPush;

        this.IsNullFromJava = IsNullFromJava;

    }

    
}
