// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk.creative): why a snap could not be sent.
package com.snapchat.kit.sdk.creative.api;

public enum SnapCreativeKitSendError {
    SNAPCHAT_NOT_INSTALLED
}
