/*
 * Feeds pinyin entities to a multi-provider adapter, giving section entries view type 1 and every
 * other entry view type 2, and treating section rows as fixed view types.
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.feat.domain.entity.PinyinEntity

class AlphabetAdapter : BaseProviderMultiAdapter<PinyinEntity>() {
    override fun getItemType(data: List<PinyinEntity>, position: Int): Int {
        // getOrNull makes an out-of-range position fall back to type 2 instead of throwing.
        val item = data.getOrNull(position)
        if (item != null && item.isSection()) {
            return 1
        }
        return 2
    }

    override fun isFixedViewType(type: Int): Boolean {
        return super.isFixedViewType(type) || type == 1
    }

    init {
        addItemProvider(SectionItemProvider())
        addItemProvider(PinyinItemProvider())
    }
}
