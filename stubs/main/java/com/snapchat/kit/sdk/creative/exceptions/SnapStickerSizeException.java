// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk.creative): a sticker too large to send.
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapStickerSizeException extends Exception {
    public SnapStickerSizeException(String message) {
        super(message);
    }
}
