package tracking

import android.os.SystemClock

/**
 * Keeps when the page on screen was shown: a page switch (a pager's new page) starts the shown time
 * again, so the time spent is counted per page.
 */
class PageTracker private constructor() {

    /** When the current page was shown ([SystemClock.elapsedRealtime]). */
    var pageShownAt: Long = SystemClock.elapsedRealtime()
        private set

    fun onPageSwitched() {
        pageShownAt = SystemClock.elapsedRealtime()
    }

    companion object {
        private val shared by lazy { PageTracker() }

        fun getInstance(): PageTracker = shared
    }
}
