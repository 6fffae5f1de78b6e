// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk.creative): a photo or video too large to send.
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapMediaSizeException extends Exception {
    public SnapMediaSizeException(String message) {
        super(message);
    }
}
