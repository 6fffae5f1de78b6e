/*
 * Shows pinyin lessons through one item provider in a multi-type adapter.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.list

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonEntity

class PinyinLessonListAdapter : BaseProviderMultiAdapter<PinyinLessonEntity>() {
    init {
        addItemProvider(PinyinLessonItemProvider())
    }

    /**
     * Every position reports type 1, the adapter's only type.
     */
    override fun getItemType(data: List<PinyinLessonEntity>, position: Int): Int = 1
}
