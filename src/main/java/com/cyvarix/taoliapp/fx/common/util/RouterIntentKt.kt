package com.cyvarix.taoliapp.fx.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Targets the router activity by class name and attaches the url as data only when it is not
 * blank.
 */
fun createRouterIntent(context: Context, url:String?):Intent{
    return Intent().apply {
        setClassName(context, "com.cyvarix.taoliapp.router.RouterActivity")
        if(!url.isNullOrBlank()){
            data = Uri.parse(url)
        }
    }
}
