/*
 * Reports splash visits and time spent in the app to StatManager. A stored last visit time limits
 * the startup view event across launches, while an in-memory first visit time, set by pageStart
 * and cleared by pageEnd, gives the duration in seconds.
 */
package com.cyvarix.taoliapp.home.splash

import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import app.common.PreferenceDelegate
import com.cyvarix.taoliapp.fx.stat.StatManager

object SplashStat {
    private const val FILE_NAME = "splash_stat"
    private var lastVisitTime by PreferenceDelegate("splash_last_visit_time", 0L, FILE_NAME)

    private var firstVisitTime = 0L

    // Report a visit on first launch or when the last one was at least a minute ago
    private fun isReportVisit(): Boolean {
        return lastVisitTime <= 0L || (System.currentTimeMillis() - lastVisitTime) / 1000 >= 60
    }

    fun pageStart() {
        StatManager.statEvent("Um_event_startup_splash_visit", mapOf(
            "user_id" to UserCenter.getUserIdOrVisitor(),
            "user_name" to UserCenter.getUsernameOrVisitor()
        ))

        // Keeps the earliest start until pageEnd, so repeated pageStart calls don't shorten the
        // duration.
        if (firstVisitTime == 0L)
            firstVisitTime = System.currentTimeMillis()

        if (isReportVisit()) {
            StatManager.statEvent("view_app_startup")
        }

        // Stored after the check, so the check compares against the previous visit.
        lastVisitTime = System.currentTimeMillis()
    }

    fun pageEnd() {
        StatManager.statEvent("leave_leave_app", mapOf(
            "duration" to (System.currentTimeMillis() - firstVisitTime ) / 1000
        ))

        firstVisitTime = 0L
    }
}
