// Stand-in for the ZEGO ZIM SDK (im.zego.zim): a message carrying a file.
package im.zego.zim.entity;

public abstract class ZIMMediaMessage extends ZIMMessage {
    protected String fileLocalPath = "";
    protected String fileDownloadUrl = "";
    protected String fileName = "";
    protected long fileSize;

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public String getFileDownloadUrl() {
        return fileDownloadUrl;
    }

    /**
     * This stub never assigns fileName, fileSize or fileUID, so these give "" or 0, unlike the
     * real SDK, which fills them from the file.
     */
    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    protected String fileUID = "";

    public String getFileUID() {
        return fileUID;
    }

    public void setFileLocalPath(String value) {
        this.fileLocalPath = value;
    }

    public void setFileDownloadUrl(String value) {
        this.fileDownloadUrl = value;
    }
}
