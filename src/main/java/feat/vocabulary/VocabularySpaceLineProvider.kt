/*
 * Supplies a dashed separator row for view type 1010. All of it comes from the layout, so convert
 * binds nothing and every item routed here looks the same.
 */
package feat.vocabulary

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

class VocabularySpaceLineProvider : BaseItemProvider<Any>() {

    companion object {
        const val TAG = "VocabularySpaceLineProvider"
    }

    val itemType = 1010
    val layoutRes = R.layout.item_vocabulary_dashed

    override val itemViewType: Int get() = itemType

    override val layoutId: Int get() = layoutRes

    override fun convert(helper: BaseViewHolder, item: Any) {
        // 分隔线无需绑定数据
    }
}
