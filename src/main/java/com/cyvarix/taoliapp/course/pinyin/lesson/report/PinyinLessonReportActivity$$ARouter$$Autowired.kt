/*
 * Copies report ids, the report string, combo counts and the doubleReward flag from the intent
 * extras into the report activity's fields; with no extras bundle nothing changes.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.report

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the pinyin report's route arguments from its intent, as ARouter's generated injectors do. */
class `PinyinLessonReportActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as PinyinLessonReportActivity
        val extras = t.intent.extras ?: return
        t.id = extras.getString("id") ?: t.id
        t.lessonId = extras.getString("lesson_id") ?: t.lessonId
        t.videoId = extras.getString("video_id") ?: t.videoId
        t.reportId = extras.getString("report_id") ?: t.reportId
        t.pinyinLessonReport = extras.getString("pinyin_lesson_report") ?: t.pinyinLessonReport
        // Ints and booleans use the field itself as the default, so an absent key leaves the field
        // as it was.
        t.combo = extras.getInt("combo", t.combo)
        t.comboCoins = extras.getInt("combo_coins", t.comboCoins)
        t.doubleReward = extras.getBoolean("doubleReward", t.doubleReward)
    }
}
