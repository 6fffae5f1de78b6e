/*
 * Handles a web page's file-chooser request, given the chooser's parameters and the callback that
 * receives the chosen file URIs.
 */
package com.cyvarix.taoliapp.feat.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import org.jetbrains.annotations.NotNull;

public interface IxrotorWebFileListener {
    void openFileChooser(@NotNull ValueCallback<Uri[]> filePathCallback, @NotNull WebChromeClient.FileChooserParams fileChooserParams);
}
