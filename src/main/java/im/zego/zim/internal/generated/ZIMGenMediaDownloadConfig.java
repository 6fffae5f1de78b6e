/*
 * Carries one int index together with a boolean flag, set through either constructor or the
 * setters and read through the getters, with no range check on the index.
 */
package im.zego.zim.internal.generated;

/***
 * Configuration for downloading message attachments
 */
public final class ZIMGenMediaDownloadConfig {
    public ZIMGenMediaDownloadConfig() {
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }
    public int getMessageInfoIndex() {
        return MessageInfoIndex;
    }
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
    public void setMessageInfoIndex(int messageInfoIndex) {
        this.MessageInfoIndex = messageInfoIndex;
    }
    @Override
    public String toString() {
        return  "ZIMGenMediaDownloadConfig{" + "MessageInfoIndex=" + MessageInfoIndex + "," + "IsNullFromJava=" + IsNullFromJava +"}";
    }
    /**
     * Stores both values as passed, so a negative index is kept as it is; the no-argument
     * constructor instead leaves the index at zero and the flag false.
     */
    public ZIMGenMediaDownloadConfig(int messageInfoIndex, boolean isNullFromJava) {
        this.MessageInfoIndex = messageInfoIndex;
        this.IsNullFromJava = isNullFromJava;
    }

    int MessageInfoIndex;
    boolean IsNullFromJava;

}
