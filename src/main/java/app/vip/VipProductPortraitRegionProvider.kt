/*
 * Binds a VIP product entity into the portrait region layout for view type 3. It is a reduced form
 * of the member provider: selection state and check image, the promo line, the currency symbol and
 * pay price, and the cover price, with no colour changes, monthly average or benefit line.
 */
package app.vip

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity

class VipProductPortraitRegionProvider : BaseItemProvider<VipProductEntity>() {

    override val itemViewType: Int = 3
    override val layoutId: Int = R.layout.vip_intro_item_product_portrait_region

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: VipProductEntity) {

        helper.getView<View>(R.id.pricePanel).isSelected = item.isSelected
        VipProviderRender.bindSelectedImage(context, helper.getView(R.id.selectedImg), item.isSelected)



        // The else branch hides the promo view, so a recycled holder drops the previous item's
        // discount text.
        if (item.hasDiscount) {
            helper.setVisible(R.id.promote, true)
            helper.setText(R.id.promote, VipProviderRender.discountPromoText(item.discountRateInt, item.discountRateDeadline))
        } else {
            helper.setVisible(R.id.promote, false)
        }



        helper.setText(R.id.vipPayPriceSymbol, item.currency)
        helper.setText(R.id.vipPayPrice, VipProviderRender.formatPrice(item.payPrice))



        // INVISIBLE rather than GONE when there is no price discount, so the cover price keeps its
        // space.
        helper.getView<TextView>(R.id.vipCoverPrice).run {
            val coverPrice = VipProviderRender.formatPrice(item.coverPrice)
            visibility = if (item.hasPriceDiscount) View.VISIBLE else View.INVISIBLE
            text = item.currency + coverPrice
        }


    }
}
