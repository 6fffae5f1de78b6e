/*
 * Opens a URL in an external viewer via an ACTION_VIEW intent, launched from the top activity or
 * else the app context.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils

object BrowserUtils {

    fun openBrowser(url: String?): Boolean {
        return runCatching {
            // Prefer the foreground activity so the viewer joins its task.
            val safeContext = ActivityUtils.getTopActivity() ?: getAppContext()
            safeContext.startActivity(Intent().also {
                it.action = Intent.ACTION_VIEW
                it.data = Uri.parse(url)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                if (safeContext !is Activity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            // Any thrown exception, such as no app handling the URL, becomes false through
            // getOrDefault.
            return@runCatching true
        }.getOrDefault(false)
    }
}
