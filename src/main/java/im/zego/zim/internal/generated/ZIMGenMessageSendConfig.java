/*
 * Public holder for send options: an int priority, switches for offline push, read receipt,
 * notifying mentioned users and retrying a send, a nested ZIMGenPushConfig, and the IsNullFromJava
 * flag. Values go in through the seven-argument constructor or setters and come out through
 * getters or direct field access within the package. The class applies no rules across fields, so
 * EnableOfflinePush and PushConfig, for example, are stored independently.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageSendConfig{

    // priority           int                    message priority
    // enableOfflinePush  boolean                whether if perform offline push
    // hasReadReceipt     boolean                enable read status 
    // isNotifyMentionedUsers boolean                whether to notify mentioned users
    // isRetrySendMessage boolean                whether to retry send message
    // pushConfig         PushConfig             offline push config
    // isNullFromJava     boolean                whether is null from java


    int Priority;

    /**
     * Four adjacent boolean fields. The full constructor takes them positionally in this order,
     * and swapping two of them compiles without warning.
     */
    boolean EnableOfflinePush;

    boolean HasReadReceipt;

    boolean IsNotifyMentionedUsers;

    boolean IsRetrySendMessage;

    /**
     * Null unless set, and the reference is shared with whoever supplied it.
     */
    ZIMGenPushConfig PushConfig;

    boolean IsNullFromJava;


    /**
     * Every boolean starts false and Priority starts at 0, matching Java's defaults, so a fresh
     * instance has every switch off.
     */
    public ZIMGenMessageSendConfig() 
    {
        this.Priority = 0;

        this.EnableOfflinePush = false;

        this.HasReadReceipt = false;

        this.IsNotifyMentionedUsers = false;

        this.IsRetrySendMessage = false;

        this.PushConfig = null;

        this.IsNullFromJava = false;

    }

    public boolean getEnableOfflinePush()
    {
        return EnableOfflinePush;
    }

	public boolean getHasReadReceipt()
    {
        return HasReadReceipt;
    }

    public boolean getIsNotifyMentionedUsers()
    {
        return IsNotifyMentionedUsers;
    }

	public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

    public boolean getIsRetrySendMessage()
    {
        return IsRetrySendMessage;
    }

	/**
	 * Priority is an int with no range check, and the meaning of its values is not defined in this
	 * class.
	 */
	public int getPriority()
    {
        return Priority;
    }

    public ZIMGenPushConfig getPushConfig()
    {
        return PushConfig;
    }

	public void setEnableOfflinePush(boolean EnableOfflinePush)
    {
        this.EnableOfflinePush = EnableOfflinePush; 
    }

	public void setHasReadReceipt(boolean HasReadReceipt)
    {
        this.HasReadReceipt = HasReadReceipt; 
    }

    public void setIsNotifyMentionedUsers(boolean IsNotifyMentionedUsers)
    {
        this.IsNotifyMentionedUsers = IsNotifyMentionedUsers; 
    }

	public void setIsNullFromJava(boolean IsNullFromJava)
    {
        this.IsNullFromJava = IsNullFromJava; 
    }

    public void setIsRetrySendMessage(boolean IsRetrySendMessage)
    {
        this.IsRetrySendMessage = IsRetrySendMessage; 
    }

	public void setPriority(int Priority)
    {
        this.Priority = Priority; 
    }

    public void setPushConfig(ZIMGenPushConfig PushConfig)
    {
        this.PushConfig = PushConfig; 
    }

    @Override
    public String toString() {
        // The default output is
        // ZIMGenMessageSendConfig{Priority=0,EnableOfflinePush=false,HasReadReceipt=false,IsNotifyMentionedUsers=false,IsRetrySendMessage=false,PushConfig=null,IsNullFromJava=false}.
        return "ZIMGenMessageSendConfig{"
                + "Priority=" + Priority + ","
                + "EnableOfflinePush=" + EnableOfflinePush + ","
                + "HasReadReceipt=" + HasReadReceipt + ","
                + "IsNotifyMentionedUsers=" + IsNotifyMentionedUsers + ","
                + "IsRetrySendMessage=" + IsRetrySendMessage + ","
                + "PushConfig=" + PushConfig + ","
                + "IsNullFromJava=" + IsNullFromJava + "}";
    }

    public ZIMGenMessageSendConfig(int Priority, boolean EnableOfflinePush, boolean HasReadReceipt, boolean IsNotifyMentionedUsers, boolean IsRetrySendMessage, ZIMGenPushConfig PushConfig, boolean IsNullFromJava)
    {

        this.Priority = Priority;

        this.EnableOfflinePush = EnableOfflinePush;

        this.HasReadReceipt = HasReadReceipt;

        this.IsNotifyMentionedUsers = IsNotifyMentionedUsers;

        this.IsRetrySendMessage = IsRetrySendMessage;

        this.PushConfig = PushConfig;

        this.IsNullFromJava = IsNullFromJava;

    }

    
}
