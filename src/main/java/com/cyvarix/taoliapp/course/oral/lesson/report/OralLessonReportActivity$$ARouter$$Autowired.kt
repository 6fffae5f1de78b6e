/*
 * Copies intent extras into the fields of an OralLessonReportActivity, using the same key names
 * the activity declares on its @Autowired fields. inject casts its target to that activity, so any
 * other object throws ClassCastException. String fields keep their current value when the extras
 * bundle is absent or has no usable entry. Int and boolean fields pass their current value as the
 * default, so a missing extra leaves them unchanged.
 */
package com.cyvarix.taoliapp.course.oral.lesson.report

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `OralLessonReportActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OralLessonReportActivity
        // The safe call covers a null bundle, and the elvis covers a null result, so courseId is
        // never set to null.
        substitute.courseId = substitute.intent.extras?.getString("course_id", substitute.courseId)?: substitute.courseId
        substitute.unitId = substitute.intent.extras?.getString("unit_id", substitute.unitId)?: substitute.unitId
        // getIntExtra returns the passed default when the key is absent, so unitIndex stays 0
        // unless the caller sent it.
        substitute.unitIndex = substitute.intent.getIntExtra("unit_index", substitute.unitIndex)
        substitute.lessonId = substitute.intent.extras?.getString("lesson_id", substitute.lessonId)?: substitute.lessonId
        substitute.lessonIndex = substitute.intent.getIntExtra("lesson_index", substitute.lessonIndex)
        substitute.isLastLesson = substitute.intent.getBooleanExtra("is_last_lesson", substitute.isLastLesson)
        substitute.reportId = substitute.intent.extras?.getString("report_id", substitute.reportId)?: substitute.reportId
        substitute.oralLessonReport = substitute.intent.extras?.getString("oral_lesson_report", substitute.oralLessonReport)?: substitute.oralLessonReport
        // This uses the same "combo" key that the activity later sends in its URL query.
        substitute.combo = substitute.intent.getIntExtra("combo", substitute.combo)
        substitute.comboCoins = substitute.intent.getIntExtra("combo_coins", substitute.comboCoins)
        substitute.doubleReward = substitute.intent.getBooleanExtra("doubleReward", substitute.doubleReward)
  }
}
