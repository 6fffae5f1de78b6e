/*
 * Copies intent extras into the @Autowired fields of ClockInRewardActivity, each under the extra
 * name its annotation declares. Every field keeps its current value when its extra is missing, so
 * the defaults set in the activity survive.
 */
package com.cyvarix.taoliapp.user.clockin

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ClockInRewardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The cast requires obj to be a ClockInRewardActivity; any other object makes it throw
     * ClassCastException.
     */
    override fun inject(obj: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = obj as ClockInRewardActivity
        // The current value serves both as the getString default and as the elvis fallback, which
        // covers a missing key and a null extras bundle alike.
        substitute.from =
            substitute.intent?.extras?.getString("from", substitute.from) ?: substitute.from
        substitute.clockInReport =
            substitute.intent?.extras?.getString("clock_in_report", substitute.clockInReport)
                ?: substitute.clockInReport
        substitute.courseId =
            substitute.intent?.extras?.getString("course_id", substitute.courseId)
                ?: substitute.courseId
        substitute.unitId =
            substitute.intent?.extras?.getString("unit_id", substitute.unitId)
                ?: substitute.unitId
        // Int and boolean extras are read from the intent directly with the current value as the
        // default; for example, no unit_index extra leaves unitIndex at 0.
        substitute.unitIndex = substitute.intent.getIntExtra("unit_index", substitute.unitIndex)
        substitute.lessonId =
            substitute.intent?.extras?.getString("lesson_id", substitute.lessonId)
                ?: substitute.lessonId
        substitute.lessonIndex =
            substitute.intent.getIntExtra("lesson_index", substitute.lessonIndex)
        substitute.isLastLesson =
            substitute.intent.getBooleanExtra("is_last_lesson", substitute.isLastLesson)
        substitute.stationId =
            substitute.intent?.extras?.getString("station_id", substitute.stationId)
                ?: substitute.stationId
        substitute.chapterId =
            substitute.intent?.extras?.getString("chapter_id", substitute.chapterId)
                ?: substitute.chapterId
        substitute.prizeId =
            substitute.intent?.extras?.getString("prize_id", substitute.prizeId)
                ?: substitute.prizeId
    }
}
