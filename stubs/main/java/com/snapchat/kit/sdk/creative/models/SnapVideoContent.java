// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk.creative): a snap of one video.
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapVideoFile;

public class SnapVideoContent extends SnapContent {
    private final SnapVideoFile media;

    public SnapVideoContent(SnapVideoFile media) {
        this.media = media;
    }
}
