/*
 * Logs course pager analytics events: top tab switches with a tab index, plus bottom buy click and
 * view events.
 */
package com.cyvarix.taoliapp.course.pager

import androidx.collection.arrayMapOf
import app.stat.logDebug
import stat.logEvent

/**
 * 课程Tab Pager的埋点统计逻辑
 */
object StatsTracker {
    /**
     * 埋点统计
     * @param topTabName 当前选中的顶部tab名称
     */
    fun trackTopTabClick(topTabName: String) {
        // The index is one-based, unlike TopTabCodes: "region" logs "3", and unknown names log "1"
        // like roadmap.
        val tabIndex = when (topTabName) {
            "roadmap" -> "1"
            "ai_course" -> "2"
            "region" -> "3"
            else -> "1"
        }
        "click_课程页_切换顶部tab".logDebug(
            arrayMapOf("tab_type" to tabIndex)
        )
    }

    /**
     * 埋点统计底部购买点击
     */
    fun trackBottomBuyClick() {
        "click_口语课越南_底部购买".logEvent()
    }

    /**
     * 埋点统计底部购买出现
     */
    fun trackBottomBuyView() {
        "view_口语课越南_底部购买".logEvent()
    }
}
