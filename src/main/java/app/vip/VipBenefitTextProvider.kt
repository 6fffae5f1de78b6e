/*
 * Binds a benefit text row (view type 7) with an indicator icon for whether the benefit is owned
 * and the benefit's name.
 */
package app.vip

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem
import image.ImageLoader

class VipBenefitTextProvider : BaseItemProvider<VipIntroItem>() {

    override val itemViewType: Int = 7

    override val layoutId: Int = R.layout.vip_intro_item_benefit_text

    override fun convert(helper: BaseViewHolder, item: VipIntroItem) {
        // The icon is reloaded on every bind, so a recycled row always shows this item's isOwn
        // state.
        ImageLoader.with(context)
            .load(if (item.requireBenefit().isOwn) R.drawable.ic_ind_selected_48 else R.drawable.ic_ind_normal_48)
            .into(helper.getView<ImageView>(R.id.icon))

        helper.setText(R.id.text, item.requireBenefit().name)
    }
}
