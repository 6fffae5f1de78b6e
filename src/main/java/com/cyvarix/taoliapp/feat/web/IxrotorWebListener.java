package com.cyvarix.taoliapp.feat.web;

import android.webkit.WebView;

import nullness.NotNull;
import nullness.Nullable2;

/**
 * Combines the title and file callbacks with page load events.
 */
public interface IxrotorWebListener extends IxrotorWebTitleListener, IxrotorWebFileListener {
    void onError(@NotNull WebView webView);

    /**
     * The url may be null.
     */
    void onPageFinished(@NotNull WebView webView, @Nullable2 String url);

    /**
     * Progress as reported by the web view, normally 0 to 100.
     */
    void onProgress(int progress);
}
