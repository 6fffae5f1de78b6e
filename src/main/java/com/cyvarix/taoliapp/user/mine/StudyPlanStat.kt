/*
 * Sends analytics events to StatManager for when the study plan dialog is shown and closed and for
 * each plan it submits.
 */
package com.cyvarix.taoliapp.user.mine

import com.cyvarix.taoliapp.fx.stat.StatManager

object StudyPlanStat {
    fun pageStart() {
        StatManager.statEvent("view_plan_floating_layer")
    }

    fun pageEnd() {
        StatManager.statEvent("click_plan_floating_layer_close")
    }

    /**
     * Sends the chosen grade id and duration as event parameters.
     */
    fun submit(gradeId: String, duration: Int) {
        StatManager.statEvent(
            "click_plan_floating_layer_send",
            mapOf("study_goal" to gradeId, "study_time" to duration)
        )
    }
}
