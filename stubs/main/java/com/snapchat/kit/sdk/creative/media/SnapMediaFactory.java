// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk.creative): makes snap media from files, checking their size.
package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.exceptions.SnapStickerSizeException;

import java.io.File;

public class SnapMediaFactory {
    private static final long MAX_PHOTO = 15L * 1024 * 1024;
    private static final long MAX_VIDEO = 300L * 1024 * 1024;
    private static final long MAX_STICKER = 1024L * 1024;

    public SnapPhotoFile getSnapPhotoFromFile(File file) throws SnapMediaSizeException {
        if (file.length() > MAX_PHOTO) {
            throw new SnapMediaSizeException("photo larger than " + MAX_PHOTO + " bytes");
        }
        return new SnapPhotoFile(file);
    }

    public SnapVideoFile getSnapVideoFromFile(File file) throws SnapMediaSizeException {
        if (file.length() > MAX_VIDEO) {
            throw new SnapMediaSizeException("video larger than " + MAX_VIDEO + " bytes");
        }
        return new SnapVideoFile(file);
    }

    public SnapSticker getSnapStickerFromFile(File file) throws SnapStickerSizeException {
        if (file.length() > MAX_STICKER) {
            throw new SnapStickerSizeException("sticker larger than " + MAX_STICKER + " bytes");
        }
        return new SnapSticker(file);
    }
}
