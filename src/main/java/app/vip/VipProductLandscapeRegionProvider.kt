/*
 * Binds one product entry of the VIP intro list into the landscape layout for view type 3. It
 * takes the product out of the list item and picks the price panel background by selection. It
 * then shows or hides the discount percentage and its end date, and writes the pay price and the
 * cover price through VipProviderRender.formatPrice, each with the currency as prefix.
 */
package app.vip

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem
import image.ImageLoader

class VipProductLandscapeRegionProvider : BaseItemProvider<VipIntroItem>() {

    override val itemViewType: Int = 3
    override val layoutId: Int = R.layout.vip_intro_item_product_landscape_region

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipIntroItem) {


        val entity = item.requireProduct()

        // The background is loaded on every bind in both states, so a recycled holder never keeps
        // the other state's drawable.
        ImageLoader.with(context)
                .loadRes(
                        if (entity.isSelected) R.drawable.vip_intro_oral_bg_type_no_divider_selected
                        else R.drawable.vip_intro_oral_bg_type_no_divider_normal
                ).into(holder.getView<ImageView>(R.id.pricePanel))





        // Both promo views get an explicit visibility in each branch for the same recycling
        // reason. A discountRateInt of 20 is passed into the string as 20%.
        if (entity.hasDiscount) {
            holder.setVisible(R.id.promoteCount, true)
            holder.setText(R.id.promoteCount, StringResUtils.getFormattedString(R.string.vip_intro_member_discount, "${entity.discountRateInt}%"))

            val discountRateDeadline = entity.discountRateDeadline
            if (discountRateDeadline.isNullOrBlank()) {
                holder.setVisible(R.id.promoteTime, false)
            } else {
                holder.setVisible(R.id.promoteTime, true)
            holder.setText(R.id.promoteTime, StringResUtils.getFormattedString(R.string.vip_intro_member_discount_end, entity.discountRateDeadline ?: ""))
            }

        } else {
            holder.setVisible(R.id.promoteCount, false)
            holder.setVisible(R.id.promoteTime, false)
        }

        holder.setText(R.id.vipPayPrice, entity.currency + VipProviderRender.formatPrice(entity.payPrice))

        val coverPrice = VipProviderRender.formatPrice(entity.coverPrice)

        holder.getView<TextView>(R.id.vipCoverPrice).run {
            // INVISIBLE keeps the cover price's space, so the row does not shift between
            // discounted and undiscounted products; the text is set even while hidden.
            visibility = if (entity.hasPriceDiscount) View.VISIBLE else View.INVISIBLE
            text = entity.currency + coverPrice
        }

    }
}
