/*
 * Renders a mixed list by registering one provider per row kind and choosing the provider from
 * each item's own itemType. The registered child view ids are what make the activity's child-click
 * handler receive those taps.
 */
package com.cyvarix.taoliapp.wordbook.my

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.R

class MyWordbookAdapter : BaseProviderMultiAdapter<MyWordbookItem>() {
    init {
        addItemProvider(StudyingWordbookProvider())
        addItemProvider(WordbookItemProvider())
        addItemProvider(WordbookSectionProvider())
        addChildClickViewIds(
            R.id.tv_word_list,
            R.id.iv_delete,
            R.id.tv_go_study,
        )
    }

    override fun getItemType(data: List<MyWordbookItem>, position: Int): Int {
        return data[position].itemType
    }
}
