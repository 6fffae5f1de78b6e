/*
 * Reports splash analytics: ad view, click and skip go to debug logging keyed by ad id, and
 * startup and leave go to StatManager. onStartup sets the start time that reportLeave measures
 * from and the last-visit time that the next onStartup checks, so it must run first.
 */
package com.cyvarix.taoliapp.home.splash

import androidx.collection.arrayMapOf
import app.common.PreferenceDelegate
import app.prefs.UserCenter
import app.stat.StatManager
import app.stat.logDebug

object SplashStats {
    private val statGroup: String = "splash_stat"
    private val lastVisitTimeStore = PreferenceDelegate("splash_last_visit_time", 0L, statGroup)
    private var lastVisitTime by lastVisitTimeStore

    fun trackAdClick(adId: String) {
        "click_开屏广告页_点击".logDebug(arrayMapOf(
            "ad_id" to adId,
            ))
    }

    fun trackAdSkip(adId: String) {
        "click_开屏广告页_跳过".logDebug(arrayMapOf(
            "ad_id" to adId
        ))
    }

    private var splashStartTime: Long = 0L
    /**
     * True when no visit was recorded (0 or less) or the last one is 60 whole seconds old or more:
     * a gap of 59999 ms gives 59 and is not expired, but 60000 ms is.
     */
    private fun isVisitExpired(): Boolean {
        val lastTime = lastVisitTime
        return if (lastTime <= 0L) {
            true
        } else {
            val diff = System.currentTimeMillis() - lastTime
            diff.let {
                it / 1000 >= 60
            }
        }
    }

    fun reportLeave() {
        val endTime = System.currentTimeMillis()
        // 需要转换为秒
        val durationMs = endTime - splashStartTime
        StatManager.statEventBasic("leave_leave_app", arrayMapOf(
            "duration" to (durationMs / 1000)
        ))
        splashStartTime = 0L
    }

    fun onStartup() {
        StatManager.statEventBasic("Um_event_startup_splash_visit", arrayMapOf(
            "user_id" to UserCenter.userIdOrVisitor,
            "user_name" to UserCenter.displayKey
        ))
        // Only the first onStartup after a reportLeave sets the start, so repeated calls keep the
        // earliest time.
        if (splashStartTime == 0L) {
            splashStartTime = System.currentTimeMillis()
        }
        // 距上次访问超过60秒时上报启动
        if (isVisitExpired()) {
            StatManager.statEventAll("view_app_startup")
        }
        // Written after the expiry check; writing it first would make the check always see a gap
        // near zero.
        lastVisitTime = System.currentTimeMillis()
    }

    fun trackAdView(adId: String) {
        "view_开屏广告页".logDebug(arrayMapOf(
            "ad_id" to adId,
        ))
    }
}
