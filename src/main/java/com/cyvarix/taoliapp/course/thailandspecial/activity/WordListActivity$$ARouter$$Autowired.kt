/*
 * Copies the word list's route arguments from its intent into the activity's fields.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam

/** Fills the word list's route arguments from its intent, as ARouter's generated injectors do. */
class `WordListActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as WordListActivity
        val extras = t.intent.extras ?: return
        // Unlike the other fields, this one becomes null when the extras lack "word_list_params",
        // and a value of another type throws ClassCastException.
        t.lessonInfoParam = t.intent.getSerializableExtra("word_list_params") as LessonInfoParam?
        t.name = extras.getString("name", t.name)
        t.practiseBookParamJson = extras.getString("practiseBookParamJson", t.practiseBookParamJson)
        t.haspractiseBook = extras.getBoolean("haspratisebook", t.haspractiseBook)
        t.isPreview = extras.getBoolean("isPreview", t.isPreview)
    }
}
