package com.cyvarix.taoliapp.feat.web.x5;

import com.cyvarix.taoliapp.feat.web.IxrotorWebTitleListener;
import com.tencent.smtt.sdk.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The X5 web view's page events (IxrotorWebListener on the X5 engine's WebView): title, file chooser,
 * load error, page finished and load progress.
 */
public interface X5WebListener extends IxrotorWebTitleListener, X5WebFileListener {
    void onError(@NotNull WebView webView);

    void onPageFinished(@NotNull WebView webView, @Nullable String url);

    void onProgress(int progress);
}
