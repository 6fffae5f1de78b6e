// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk.creative): a snap of one photo.
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;

public class SnapPhotoContent extends SnapContent {
    private final SnapPhotoFile media;

    public SnapPhotoContent(SnapPhotoFile media) {
        this.media = media;
    }
}
