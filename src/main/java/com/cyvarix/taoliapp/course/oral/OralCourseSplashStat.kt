/*
 * Sends statistics events for the oral course admission page: a page view, leave-time duration,
 * and clicks on the free trial and unlock buttons. pageStart starts the timer that pageEnd reads.
 */
package com.cyvarix.taoliapp.course.oral

import com.cyvarix.taoliapp.fx.stat.StatDuration
import com.cyvarix.taoliapp.fx.stat.StatManager

object OralCourseSplashStat {
    private var pageDuration = StatDuration()

    /**
     *  统计AI课程准入页面 view_AI_notpurchase_page
     */
    fun pageStart() {
        StatManager.statEvent("view_AI_notpurchase_page")
        pageDuration.start()
    }

    /**
     * 统计AI课程准入页面停留时长
     * leave_AI_notpurchase_page_stay
     */
    fun pageEnd() {
        // The stay event is skipped when the timer never started, for example when pageEnd is
        // called without pageStart.
        if (pageDuration.isStart) {
            StatManager.statEvent("leave_AI_notpurchase_page_stay", pageDuration.endMap())
        }
    }

    /**
     * 准入页，点击免费试听按钮
     */
    fun startClick() {
        StatManager.statEvent("click_AI_notpurchase_page_free_trial")
    }

    /**
     * 准入页，点击解锁按钮
     */
    fun subscribeClick() {
        StatManager.statEvent("click_AI_notpurchase_page_unlock")
    }
}
