// Stand-in for the Snap Kit SDK (com.snapchat.kit.sdk.creative): the outcome of sending a snap.
package com.snapchat.kit.sdk.creative.api;

public interface SnapCreativeKitCompletionCallback {
    void onSendSuccess();

    void onSendFailed(SnapCreativeKitSendError error);
}
