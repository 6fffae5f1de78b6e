/*
 * Binds a section header row: for view type 1 it inflates the header layout and copies the item's
 * title into its text view.
 */
package provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.wordbook.my.MyWordbookItem

/**
 * Item provider for displaying section headers
 */
class HeaderItemProvider : BaseItemProvider<MyWordbookItem>() {

    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.wordbook_my_item_header

    override fun convert(helper: BaseViewHolder, item: MyWordbookItem) {
        helper.setText(R.id.tv_header, item.title)
    }
}
