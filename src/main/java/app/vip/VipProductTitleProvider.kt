/*
 * Supplies the fixed title row for view type 2 of the VIP intro list; all its content lives in the
 * layout, so convert binds nothing.
 */
package app.vip

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem

class VipProductTitleProvider : BaseItemProvider<VipIntroItem>() {

    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.vip_intro_item_product_title


    override fun convert(helper: BaseViewHolder, item: VipIntroItem) {
        // Static layout; nothing to bind.
    }
}
