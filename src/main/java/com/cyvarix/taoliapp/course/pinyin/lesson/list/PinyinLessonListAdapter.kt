package com.cyvarix.taoliapp.course.pinyin.lesson.list

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class PinyinLessonListAdapter : BaseProviderMultiAdapter<Any>() {
    init {
        addItemProvider(PinyinLessonItemProvider())
    }

    /**
     * Every item uses the single provider registered in init, so all rows share type 1.
     */
    override fun getItemType(data: List<Any>, position: Int): Int = 1
}
