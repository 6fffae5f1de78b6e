package com.cyvarix.taoliapp.feat.web.x5;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the X5 web view's file chooser requests (IxrotorWebFileListener on the X5 engine's types).
 */
public interface X5WebFileListener {
    void openFileChooser(@NotNull ValueCallback<Uri[]> filePathCallback, @NotNull WebChromeClient.FileChooserParams fileChooserParams);
}
