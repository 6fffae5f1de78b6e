/*
 * Supplies the static title row for view type 1008. convert binds nothing, so the row shows only
 * what its layout defines, whatever the item is.
 */
package feat.vocabulary

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

class VocabularyCoursesTitleProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int
        get() = 1008

    override val layoutId: Int
        get() = R.layout.item_vocabulary_courses_title



    override fun convert(helper: BaseViewHolder, item: Any) {

    }


    companion object {
        private const val TAG = "VocabularyCoursesTitleProvider"
    }
}
