/*
 * Supplies a spacer row for a multi-type adapter, whose height comes from the bound item itself.
 */
package item.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.widget.R

class SpaceItemProvider : BaseItemProvider<Any>() {

    override val itemViewType: Int = SPACE_VIEW_TYPE
    override val layoutId: Int = R.layout.item_base_default_space

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Only Float items resize the row; any other item leaves the layout's height as it is. The
        // value is truncated, so 12.7f sets a height of 12.
        if (item is Float) {
            // Comparing first avoids a layout pass when a recycled row already has this height.
            if (helper.itemView.layoutParams.height != item.toInt()) {
                helper.itemView.layoutParams.height = item.toInt()
                helper.itemView.requestLayout()
            }
        }
    }

    companion object {

        const val SPACE_VIEW_TYPE = 10011
    }
}
