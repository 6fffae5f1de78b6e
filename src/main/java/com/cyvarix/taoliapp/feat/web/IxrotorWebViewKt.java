/*
 * Holds only a private log-tag string and declares no methods.
 */
package com.cyvarix.taoliapp.feat.web;

import org.jetbrains.annotations.NotNull;

public final class IxrotorWebViewKt {

    @NotNull
    private static final String TAG = "IxrotorWebView";
}
