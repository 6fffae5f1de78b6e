/*
 * Sends discover page analytics events: course clicks and views go through logInfo, tab switches
 * through logDebug.
 */
package app.discover

import stat.logDebug
import stat.logInfo

object DiscoverAnalyticsTracker {

    fun trackCourseClick(tagName: String) {
        logInfo(
            name = "zhongwenCourseClick",
            params = mapOf("tag_name" to tagName)
        )
    }

    fun trackCoursePageView() {
        logInfo(name = "zhongwenCoursePageView")
    }

    /**
     * The logged tab_type is one-based, so tabId 0 is reported as 1.
     */
    fun trackTabSwitch(tabId: Int) {
        logDebug(
            name = "click_\u65b0\u53d1\u73b0\u9875_\u5207\u6362\u9876\u90e8tab",
            params = mapOf("tab_type" to tabId + 1)
        )
    }
}
