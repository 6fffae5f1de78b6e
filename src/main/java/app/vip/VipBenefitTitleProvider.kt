package app.vip

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem

class VipBenefitTitleProvider : BaseItemProvider<VipIntroItem>() {

    override val itemViewType: Int = 6

    override val layoutId: Int = R.layout.vip_intro_item_benefit_title

    override fun convert(helper: BaseViewHolder, item: VipIntroItem) {
        // A blank or empty bannerName clears the title. A recycled holder therefore does not
        // keep a previous title.
        helper.setText(R.id.benefitTitle, item.benefitBannerName.takeUnless { it.isBlank() } ?: "")
    }
}
