// Stand-in for the ZEGO ZIM SDK (im.zego.zim): the stages of sending a message.
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMultipleMessage;

public abstract class ZIMMessageSentFullCallback {
    public abstract void onMessageAttached(ZIMMessage message);

    public abstract void onMessageSent(ZIMMessage message, ZIMError errorInfo);

    /**
     * The ZIM class here never calls this, since it uploads no media.
     */
    public void onMediaUploadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {
    }

    public void onMultipleMediaUploadingProgress(ZIMMultipleMessage message, long currentFileSize, long totalFileSize,
                                                 int messageInfoIndex, long currentIndexFileSize, long totalIndexFileSize) {
    }
}
