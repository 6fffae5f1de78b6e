/*
 * Supplies a blank filler row for a multi-type adapter: it inflates a fixed empty layout under
 * view type 9001 and binds nothing, whatever the item is.
 */
package item.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.widget.R

class EmptyItemProvider : BaseItemProvider<Any>() {

    override val itemViewType: Int = VIEW_TYPE
    override val layoutId: Int = R.layout.base_default_item_empty

    override fun convert(helper: BaseViewHolder, item: Any) {
    }

    companion object {
        /**
         * 空白填充 item view type
         */
        const val VIEW_TYPE = 9001
    }
}
