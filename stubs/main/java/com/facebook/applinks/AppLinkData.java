package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's AppLinkData (facebook-applinks is not served): the deferred app
 * link that Facebook's servers keep for an install from an ad. No such server is reachable here,
 * so there is never a deferred link: the handler is told so (null).
 */
public class AppLinkData {

    /** Gets the deferred link, or null when there is none. */
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private final String ref;
    private final Uri targetUri;
    private final Bundle refererData;
    private final String promotionCode;

    AppLinkData(String ref, Uri targetUri, Bundle refererData, String promotionCode) {
        this.ref = ref;
        this.targetUri = targetUri;
        this.refererData = refererData;
        this.promotionCode = promotionCode;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        completionHandler.onDeferredAppLinkDataFetched(null);
    }

    public String getRef() {
        return ref;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public Bundle getRefererData() {
        return refererData;
    }

    public String getPromotionCode() {
        return promotionCode;
    }
}
