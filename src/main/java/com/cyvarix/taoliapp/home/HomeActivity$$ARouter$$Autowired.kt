/*
 * Fills HomeActivity's routed fields from the launch intent's extras. Each key is read with the
 * field's current value as its default, so a key that is absent leaves that field as it was. Text
 * keys go to string fields; unit_index, lesson_index and tab_index are read as ints, and
 * is_last_lesson as a boolean.
 */
package com.cyvarix.taoliapp.home

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's extras into the home screen's @Autowired fields (ARouter's injector form; /app/home's parameters). */
class `HomeActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as HomeActivity
    // With no extras bundle at all, no field is touched.
    val extras = substitute.intent.extras ?: return
    substitute.content = extras.getString("content", substitute.content)
    substitute.tabName = extras.getString("tab_name", substitute.tabName)
    substitute.from = extras.getString("from", substitute.from)
    substitute.topTabName = extras.getString("top_tab_name", substitute.topTabName)
    substitute.stationId = extras.getString("station_id", substitute.stationId)
    substitute.prizeId = extras.getString("prize_id", substitute.prizeId)
    substitute.courseId = extras.getString("course_id", substitute.courseId)
    substitute.unitId = extras.getString("unit_id", substitute.unitId)
    substitute.unitIndex = extras.getInt("unit_index", substitute.unitIndex)
    substitute.lessonId = extras.getString("lesson_id", substitute.lessonId)
    substitute.lessonIndex = extras.getInt("lesson_index", substitute.lessonIndex)
    substitute.isLastLesson = extras.getBoolean("is_last_lesson", substitute.isLastLesson)
    substitute.tabIndex = extras.getInt("tab_index", substitute.tabIndex)
  }
}
