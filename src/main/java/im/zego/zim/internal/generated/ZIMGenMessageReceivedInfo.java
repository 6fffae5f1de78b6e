/*
 * Holds one boolean, IsOfflineMessage, set through either constructor or the setter and read back
 * through the getter. toString prints it, so a default instance renders as
 * ZIMGenMessageReceivedInfo{IsOfflineMessage=false}.
 */
package im.zego.zim.internal.generated;

final class ZIMGenMessageReceivedInfo{

    // IsOfflineMessage   boolean                is offline message


    boolean IsOfflineMessage;


    public ZIMGenMessageReceivedInfo() 
    {
        this.IsOfflineMessage = false;

    }

    public boolean getIsOfflineMessage()
    {
        return IsOfflineMessage;
    }

	public void setIsOfflineMessage(boolean IsOfflineMessage)
    {
        this.IsOfflineMessage = IsOfflineMessage; 
    }

    @Override
    public String toString() {
        return "ZIMGenMessageReceivedInfo{"
                + "IsOfflineMessage=" + IsOfflineMessage + "}";
    }

    public ZIMGenMessageReceivedInfo(boolean IsOfflineMessage)
    {

        this.IsOfflineMessage = IsOfflineMessage;

    }

    
}
