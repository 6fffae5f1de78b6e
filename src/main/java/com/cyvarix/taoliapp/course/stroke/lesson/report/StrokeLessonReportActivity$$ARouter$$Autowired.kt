/*
 * Copies the stroke lesson report's route arguments from the activity's intent into its fields,
 * keeping each field's value when its key is absent.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.report

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the stroke lesson report's route arguments from its intent, as ARouter's generated injectors do. */
class `StrokeLessonReportActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as StrokeLessonReportActivity
        // With no extras, no field changes.
        val extras = t.intent.extras ?: return
        // getString returns null for a missing key, and the elvis then keeps the field's current
        // string.
        t.courseId = extras.getString("course_id") ?: t.courseId
        t.lessonId = extras.getString("lesson_id") ?: t.lessonId
        t.reportId = extras.getString("report_id") ?: t.reportId
        t.strokeLessonReport = extras.getString("stroke_lesson_report") ?: t.strokeLessonReport
        t.isAppraiseEnable = extras.getBoolean("is_appraise_enable", t.isAppraiseEnable)
        t.combo = extras.getInt("combo", t.combo)
        t.comboCoins = extras.getInt("combo_coins", t.comboCoins)
        t.doubleReward = extras.getBoolean("doubleReward", t.doubleReward)
    }
}
