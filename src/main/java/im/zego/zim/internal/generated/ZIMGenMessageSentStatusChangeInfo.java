/*
 * Package-private holder that reports a message together with an int status code, a reason string
 * and the IsNullFromJava flag. It is filled by the four-argument constructor or setters and read
 * through getters, with no logic of its own.
 */
package im.zego.zim.internal.generated;

final class ZIMGenMessageSentStatusChangeInfo{

    // message            Message                message
    // status             int                    message sent status
    // reason             String                 reason of sent status change
    // isNullFromJava     boolean                whether is null from java


    ZIMGenMessage Message;

    /**
     * The status is an int code, and this class neither checks it nor defines its values.
     */
    int Status;

    /**
     * May be null, which is also the default, and toString then prints Reason=null.
     */
    String Reason;

    boolean IsNullFromJava;


    public ZIMGenMessageSentStatusChangeInfo() 
    {
        this.Message = null;

        this.Status = 0;

        this.Reason = null;

        this.IsNullFromJava = false;

    }

    public boolean getIsNullFromJava()
    {
        return IsNullFromJava;
    }

	public ZIMGenMessage getMessage()
    {
        return Message;
    }

	public String getReason()
    {
        return Reason;
    }

	public int getStatus()
    {
        return Status;
    }

	public void setIsNullFromJava(boolean IsNullFromJava)
    {
        this.IsNullFromJava = IsNullFromJava; 
    }

	public void setMessage(ZIMGenMessage Message)
    {
        this.Message = Message; 
    }

	public void setReason(String Reason)
    {
        this.Reason = Reason; 
    }

	public void setStatus(int Status)
    {
        this.Status = Status; 
    }

    @Override
    public String toString() {
        // Includes the nested message's own toString output inline.
        return "ZIMGenMessageSentStatusChangeInfo{"
                + "Message=" + Message + ","
                + "Status=" + Status + ","
                + "Reason=" + Reason + ","
                + "IsNullFromJava=" + IsNullFromJava + "}";
    }

    public ZIMGenMessageSentStatusChangeInfo(ZIMGenMessage Message, int Status, String Reason, boolean IsNullFromJava)
    {

        this.Message = Message;

        this.Status = Status;

        this.Reason = Reason;

        this.IsNullFromJava = IsNullFromJava;

    }

}
