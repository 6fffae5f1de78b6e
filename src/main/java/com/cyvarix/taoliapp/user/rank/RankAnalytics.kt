/*
 * Sends rank dialog and rank page analytics events through logEvent. The Go click event also
 * converts its course type string to a numeric code and sends it as text under course_type.
 */
package com.cyvarix.taoliapp.user.rank

import stat.logEvent

object RankAnalytics {
    fun trackRankDialogView() {
        logEvent("view_首页_排行榜弹窗")
    }

    fun trackRankDialogClick() {
        logEvent("click_首页_排行榜弹窗_查看榜单")
    }

    fun trackRankGoClick(courseType: String) {
        logEvent(
            "click_排行榜首页_Go", mapOf(
                "course_type" to getCourseTypeCode(courseType).toString()
            )
        )
    }

    fun trackRankPageView() {
        logEvent("view_排行榜首页")
    }

    /**
     * Any unlisted string, including an empty one, maps to 0. Example: "finish_word" gives 5,
     * which trackRankGoClick sends as "5".
     */
    fun getCourseTypeCode(type: String): Int {
        return when (type) {
            "finish_roadmap" -> {
                1
            }

            "finish_poporal" -> {
                2
            }

            "finish_pinyin" -> {
                3
            }

            "finish_character" -> {
                4
            }

            "finish_word" -> {
                5
            }

            else -> {
                0
            }
        }
    }
}
