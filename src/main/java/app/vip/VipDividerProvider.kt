/*
 * Supplies the divider row (view type 5), whose layout needs no item data.
 */
package app.vip

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem

class VipDividerProvider : BaseItemProvider<VipIntroItem>() {

    override val itemViewType: Int = 5

    override val layoutId: Int = R.layout.vip_intro_item_divider

    /**
     * An empty body is enough because the row shows nothing from the item.
     */
    override fun convert(helper: BaseViewHolder, item: VipIntroItem) {}
}
