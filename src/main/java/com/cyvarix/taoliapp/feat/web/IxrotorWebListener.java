/*
 * Joins the title and file-chooser callbacks with error, page-finished and load-progress events,
 * so one object can listen to a WebView.
 */
package com.cyvarix.taoliapp.feat.web;

import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IxrotorWebListener extends IxrotorWebTitleListener, IxrotorWebFileListener {
    void onError(@NotNull WebView webView);

    void onPageFinished(@NotNull WebView webView, @Nullable String url);

    void onProgress(int progress);
}
