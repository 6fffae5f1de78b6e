/*
 * Supplies a dashed-divider row with view type 1010. Its layout is static, so convert binds
 * nothing.
 */
package wordbook.study.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

/**
 * 空白分割线
 */
class WordStudyContentSpaceLineProvider : BaseItemProvider<Any>() {

    companion object {
        const val TAG = "WordStudyContentSpaceLineProvider"
    }

    private val viewType = 1010

    override val layoutId = R.layout.item_vocabulary_dashed

    /**
     * No item data is read, so every divider row looks the same.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {

    }

    override val itemViewType: Int
        get() = viewType
}
