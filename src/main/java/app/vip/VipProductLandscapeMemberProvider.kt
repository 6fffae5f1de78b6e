/*
 * Binds a landscape membership product card (view type 3) from item.requireProduct(). The card
 * shows a selection background, optional discount and deadline labels, price and name, a monthly
 * average, a struck-through cover price and a free-days gift line. Every optional view is shown or
 * hidden on each bind, so a recycled holder keeps no state from another product.
 */
package app.vip

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.ChannelManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem
import image.ImageLoader

class VipProductLandscapeMemberProvider : BaseItemProvider<VipIntroItem>() {

    override val itemViewType: Int = 3

    override val layoutId: Int = R.layout.vip_intro_item_product_landscape_member

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: VipIntroItem) {
        val product = item.requireProduct()

        ImageLoader.with(context)
            .load(if (product.isSelected) R.drawable.vip_intro_oral_bg_type_no_divider_selected else R.drawable.vip_intro_oral_bg_type_no_divider_normal)
            .into(helper.getView<ImageView>(R.id.pricePanel))

        // With hasDiscount false, both promo labels are hidden. For example, discountRateInt 20 is
        // formatted as "20%" into vip_intro_member_discount.
        if (product.hasDiscount) {
            helper.setVisible(R.id.promoteCount, true)
            helper.setText(
                R.id.promoteCount,
                getFormattedString(
                    R.string.vip_intro_member_discount,
                    "${product.discountRateInt}%"
                )
            )
            // The deadline label also needs a non-blank discountRateDeadline; otherwise it is
            // hidden while the discount label stays visible.
            if (!product.discountRateDeadline.isNullOrBlank()) {
                helper.setVisible(R.id.promoteTime, true)
                helper.setText(
                    R.id.promoteTime,
                    getFormattedString(R.string.vip_intro_member_discount_end, product.discountRateDeadline ?: "")
                )
            } else {
                helper.setVisible(R.id.promoteTime, false)
            }
        } else {
            helper.setVisible(R.id.promoteCount, false)
            helper.setVisible(R.id.promoteTime, false)
        }

        helper.setText(R.id.vipPayPrice, "${product.currency}${VipProviderRender.formatPrice(product.payPrice)}")
        helper.setText(R.id.vipMonthCount, product.name)

        // Month consume
        val tvMonthConsume = helper.getView<TextView>(R.id.vipMonthAverageConsume)
        // Only typeTag "forever" hides the monthly average. INVISIBLE keeps the view's space, and
        // its text is still set.
        val isForever = product.typeTag == "forever"
        tvMonthConsume?.run {
            visibility = if (isForever) View.INVISIBLE else View.VISIBLE
        }
        tvMonthConsume.text = "${product.currency}${VipProviderRender.formatPrice(product.monthAverageConsume)}${R.string.vip_intro_oral_time_unit_month.getStringResource()}"

        // Price with special discount
        val discountPrice = VipProviderRender.formatPrice(product.coverPrice)
        val tvCoverPrice = helper.getView<TextView>(R.id.vipCoverPrice)
        tvCoverPrice.run {
            // hasPriceDiscount drives both the cover price and its delete line, so the two always
            // appear together.
            visibility = if (product.hasPriceDiscount) View.VISIBLE else View.INVISIBLE
            text = "${product.currency}${discountPrice}"
        }
        helper.setVisible(R.id.vipCoverPriceDeleteLine, product.hasPriceDiscount)

        // Gift
        val freeDays = product.freeDays ?: 0
        // A null freeDays counts as 0. The gift line and its divider show only for a positive
        // count on the Google Play channel; otherwise both are gone.
        if (freeDays > 0 && ChannelManager.isGooglePlay()) {
            helper.setGone(R.id.vipBenefitDivider, false)
            helper.setGone(R.id.vipBenefit, false)
            helper.setText(
                R.id.vipBenefit,
                getFormattedString(R.string.vip_intro_member_desc_free_days, freeDays)
            )
        } else {
            helper.setGone(R.id.vipBenefitDivider, true)
            helper.setGone(R.id.vipBenefit, true)
        }
    }
}
