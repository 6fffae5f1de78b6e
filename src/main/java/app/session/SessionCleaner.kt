package app.session

import android.webkit.CookieManager

/**
 * Clears what the signed-in session leaves behind outside the user stores when the user signs out:
 * the cookies that the app's web pages (courses, activities, customer service) keep for the account.
 */
object SessionCleaner {

    fun clear() {
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }
    }
}
