// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android): web view hooks of its JS bridge; the callers load the page themselves.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

public final class JSHookAop {
    private JSHookAop() {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
    }
}
