/*
 * Supplies the example title row, view type 1005, whose layout is static, so convert binds no
 * data.
 */
package feat.vocabulary

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

/**
 ** Description：例句标题提供者
 */
class VocabularyExampleTitleProvider : BaseItemProvider<Any>() {

    companion object {
        const val TAG = "VocabularyExampleTitleProvider"
    }

    override val layoutId: Int = R.layout.item_vocabulary_example_title
    override val itemViewType: Int = 1005

    override fun convert(helper: BaseViewHolder, item: Any) {
    }
}
