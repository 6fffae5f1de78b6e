/*
 * Reports course home page analytics. trackPageView starts a stopwatch that reportStayDuration
 * stops and sends with its timing map. Course exposures are sent once per lesson id until
 * clearExposedLessons empties the seen set. The other page and click events go to channel 2
 * through StatManager or through trackEvent.
 */
package app.course

import androidx.collection.arrayMapOf
import app.stat.StatManager
import app.stat.StopWatch
import stat.trackEvent

object CourseAnalytics {

    private var exposedLessons = mutableSetOf<String>()
    private var pageTimer = StopWatch()

    fun clearExposedLessons() = exposedLessons.clear()

    fun reportStayDuration() {
        // Sends nothing when trackPageView has not started the timer, for example on a leave with
        // no prior view.
        if (pageTimer.isStarted) {
            StatManager.trackEventToChannels(
                2,
                "leave_精品课首页_停留时长",
                pageTimer.stopAsMap()
            )
        }
    }

    fun trackPageView() {
        StatManager.trackEventToChannels(2, "view_精品课首页")
        pageTimer.start()
    }

    fun trackGuideContinueClick() {
        StatManager.trackEventToChannels(2, "click_精品课指引页_继续")
    }

    fun trackGuidePageView() {
        StatManager.trackEventToChannels(2, "view_精品课指引页")
    }

    fun trackCourseClick(courseId: String, lessonId: String) {
        trackEvent(
            "click_精品课首页_课程点击",
            arrayMapOf("course_id" to courseId, "times_id" to lessonId)
        )
    }

    fun trackStartClick() {
        StatManager.trackEventToChannels(2, "click_精品课首页_开始")
    }

    fun trackCourseExposure(courseId: String, lessonId: String) {
        // Deduplicates by lesson id only, so a lesson already seen is skipped even under a
        // different course id.
        if (!exposedLessons.contains(lessonId)) {
            exposedLessons.add(lessonId)
            trackEvent(
                "view_精品课首页_课程曝光",
                arrayMapOf("course_id" to courseId, "times_id" to lessonId)
            )
        }
    }
}
