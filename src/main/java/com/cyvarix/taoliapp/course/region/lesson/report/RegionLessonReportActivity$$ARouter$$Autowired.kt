/*
 * Copies the region lesson report's route arguments from the activity's intent into its fields;
 * each absent key leaves its field unchanged.
 */
package com.cyvarix.taoliapp.course.region.lesson.report

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the region lesson report's route arguments from its intent, as ARouter's generated injectors do. */
class `RegionLessonReportActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as RegionLessonReportActivity
        // An intent with no extras returns here, before any field is touched.
        val extras = t.intent.extras ?: return
        t.unitIndex = extras.getInt("unit_index", t.unitIndex)
        t.lessonIndex = extras.getInt("lesson_index", t.lessonIndex)
        t.isLastLesson = extras.getBoolean("is_last_lesson", t.isLastLesson)
        t.combo = extras.getInt("combo", t.combo)
        t.comboCoins = extras.getInt("combo_coins", t.comboCoins)
        t.doubleReward = extras.getBoolean("doubleReward", t.doubleReward)
        // getString without a default yields null for a missing key, so the elvis keeps the
        // field's existing string.
        t.courseId = extras.getString("course_id") ?: t.courseId
        t.unitId = extras.getString("unit_id") ?: t.unitId
        t.lessonId = extras.getString("lesson_id") ?: t.lessonId
        t.reportId = extras.getString("report_id") ?: t.reportId
        t.oralLessonReport = extras.getString("oral_lesson_report") ?: t.oralLessonReport
    }
}
