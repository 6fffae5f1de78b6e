// Stand-in for ShareSDK (cn.sharesdk.framework.utils): web view settings of its pages.
package cn.sharesdk.framework.utils;

import android.webkit.WebSettings;

public final class WebViewUtils {
    private WebViewUtils() {
    }

    public static void configure(WebSettings settings, boolean javaScriptEnabled) {
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setAllowFileAccess(false);
    }
}
