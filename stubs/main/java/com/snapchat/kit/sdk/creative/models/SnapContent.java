// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk.creative): what a snap carries besides its media: caption, link, sticker.
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapSticker;

public abstract class SnapContent {
    private String captionText;
    private String attachmentUrl;
    private SnapSticker snapSticker;

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setSnapSticker(SnapSticker snapSticker) {
        this.snapSticker = snapSticker;
    }
}
