/*
 * Router interceptor that redirects or tidies up navigation to the brash-words routes. A book-list
 * route that carries a non-blank "id" extra is cancelled, and the index route opens with
 * "home_entry" and that id. An index route first closes any open WordbookMainActivity before
 * navigation continues. All other routes pass through unchanged.
 */
package com.cyvarix.taoliapp.wordbook.list

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.wordbook.main.WordbookMainActivity
import bridge.LogTags
import app.route.AppRoutes
import app.route.getRoutePath
import app.route.getStringOrNull

@Interceptor(priority = 9)
class WordbookInterceptor : IInterceptor {

    private val tag: String = "Router#Interceptor#Wordbook"

    override fun init(context: Context?) {
        "$tag#init: context=$context".logDebug(tag = LogTags.logTag)
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // The book-list branch needs a non-null callback. Without one, the code falls through to
        // the last line, where the safe call does nothing.
        if (postcard != null &&
            postcard.getRoutePath()?.startsWith("/app/brash-words/book-list") == true &&
            callback != null
        ) {
            val wordbookId = postcard.getStringOrNull("id")
            if (!wordbookId.isNullOrBlank()) {
                // Interrupting cancels the original book-list navigation, so only the index route
                // opened below takes effect.
                callback.onInterrupt(Exception("配置了WordbookId, 跳转到词书学习主页"))
                openHome(wordbookId)
                return
            }

            // A book-list route without an id goes on normally, and the index-route check below is
            // skipped.
            callback.onContinue(postcard)
            return
        }

        // Any existing WordbookMainActivity is closed before this navigation continues.
        if (postcard != null && postcard.getRoutePath()?.startsWith("/app/brash-words/index") == true) {
            finishMainActivities()
        }

        callback?.onContinue(postcard)
    }

    private fun openHome(wordbookId: String) {
        // Existing main activities are finished before the index route is opened, so they close
        // ahead of the new navigation.
        finishMainActivities()

        AppRoutes.BrashWordsRoute.BrashWordsIndexRoute.open("home_entry", wordbookId)
    }

    /**
     * Close WordbookMainActivity in Task Stack
     */
    private fun finishMainActivities() {
        val activities = ActivityUtils.getActivityList()
        // finishActivity is called only when at least one exact WordbookMainActivity instance is
        // in the activity list. The comparison checks the exact class, not subclasses.
        val mainActivitiesExits = activities
            .filter { it.javaClass == WordbookMainActivity::class.java }
            .any()

        if (mainActivitiesExits) {
            ActivityUtils.finishActivity(WordbookMainActivity::class.java, true)
        }
    }
}
