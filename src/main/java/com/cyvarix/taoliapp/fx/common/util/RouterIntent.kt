/*
 * Builds an explicit Intent for the router activity in the context's package, setting uriStr as
 * data only if it is not blank.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

fun RouterIntent(context: Context, uriStr: String?): Intent {
    return Intent().apply {
        setClassName(context, "com.cyvarix.taoliapp.router.RouterActivity")
        if (!uriStr.isNullOrBlank()) {
            setData(Uri.parse(uriStr))
        }
    }
}
