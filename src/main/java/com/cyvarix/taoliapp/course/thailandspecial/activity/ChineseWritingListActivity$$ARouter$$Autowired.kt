/*
 * Copies the Chinese writing list's route arguments from its intent into the activity; with no
 * extras, or with a key missing, fields keep their values.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the Chinese writing list's route arguments from its intent, as ARouter's generated injectors do. */
class `ChineseWritingListActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as ChineseWritingListActivity
        val extras = t.intent.extras ?: return
        t.isPreview = extras.getBoolean("isPreview", t.isPreview)
        t.moduleType = extras.getInt("moduleType", t.moduleType)
        t.courseId = extras.getString("courseId", t.courseId)
        t.lessonId = extras.getString("lessonId", t.lessonId)
        t.practiseBookParamJson = extras.getString("practiseBookParamJson", t.practiseBookParamJson)
        // The bundle key reads "haspratisebook", not the field's spelling. Comparing to true turns
        // a null field into a false default.
        t.haspractiseBook = extras.getBoolean("haspratisebook", t.haspractiseBook == true)
    }
}
