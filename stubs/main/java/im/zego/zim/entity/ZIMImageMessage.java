// Stand-in for the ZEGO ZIM SDK (im.zego.zim): ZIMImageMessage, plain data with only the members the SDK's converters (ZIMCovert) use.
package im.zego.zim.entity;

/**
 * Nothing in this stub assigns the image sizes or local paths, so their getters return 0 or the
 * empty string, while the real SDK fills them once the image is uploaded or downloaded.
 */
public class ZIMImageMessage extends ZIMMediaMessage {
    public String largeImageDownloadUrl = "";
    public String largeImageLocalPath = "";
    public int largeImageHeight;
    public int largeImageWidth;
    public String thumbnailDownloadUrl = "";
    public String thumbnailLocalPath = "";
    public int thumbnailHeight;
    public int thumbnailWidth;
    public int originalImageWidth;
    public int originalImageHeight;

    public ZIMImageMessage(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public String getLargeImageDownloadUrl() {
        return largeImageDownloadUrl;
    }

    public String getLargeImageLocalPath() {
        return largeImageLocalPath;
    }

    public int getLargeImageHeight() {
        return largeImageHeight;
    }

    public int getLargeImageWidth() {
        return largeImageWidth;
    }

    public String getThumbnailDownloadUrl() {
        return thumbnailDownloadUrl;
    }

    public String getThumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getOriginalImageWidth() {
        return originalImageWidth;
    }

    public int getOriginalImageHeight() {
        return originalImageHeight;
    }

    public void setLargeImageDownloadUrl(String value) {
        this.largeImageDownloadUrl = value;
    }

    public void setThumbnailDownloadUrl(String value) {
        this.thumbnailDownloadUrl = value;
    }
}
