/*
 * Binds a VIP product entity into the portrait member layout for view type 3. Selection drives the
 * panel's selected state, the check image and two text colours: a fixed pair when selected, the
 * theme title and body colours otherwise. After that come the discount text, the prices, a
 * per-month average and a free-days benefit line, with prices formatted through VipProviderRender.
 */
package app.vip

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.common.ChannelManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.fx.ux.UxResources

class VipProductPortraitMemberProvider : BaseItemProvider<VipProductEntity>() {

    override val itemViewType: Int = 3
    override val layoutId: Int = R.layout.vip_intro_item_product_portrait_member

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, entity: VipProductEntity) {

        // Selection is written to the panel view's own state here, while the landscape provider
        // swaps drawables instead.
        holder.getView<View>(R.id.pricePanel).isSelected = entity.isSelected
        VipProviderRender.bindSelectedImage(context, holder.getView(R.id.selectedImg), entity.isSelected)

        // Name, currency symbol and pay price use productNameColor; the monthly average and the
        // cover price use priceColor.
        val productNameColor = if (entity.isSelected) Color.parseColor("#795020") else UxResources.textColorTitle
        val priceColor = if (entity.isSelected) Color.parseColor("#AF7F41") else UxResources.textColorBody


        if (entity.hasDiscount) {
            holder.setVisible(R.id.promote, true)
            holder.setText(R.id.promote, VipProviderRender.discountPromoText(entity.discountRateInt, entity.discountRateDeadline))
        } else {
            holder.setVisible(R.id.promote, false)
        }


        holder.setText(R.id.vipMonthCount, entity.name)
        holder.setTextColor(R.id.vipMonthCount, productNameColor)

        holder.setText(R.id.vipPayPriceSymbol, entity.currency)
        holder.setTextColor(R.id.vipPayPriceSymbol, productNameColor)


        holder.setText(R.id.vipPayPrice, VipProviderRender.formatPrice(entity.payPrice))
        holder.setTextColor(R.id.vipPayPrice, productNameColor)



            holder.getView<TextView>(R.id.vipMonthAverageConsume).run {
                val price = VipProviderRender.formatPrice(entity.monthAverageConsume)
                val month = StringResUtils.getStringResource(R.string.vip_intro_oral_time_unit_month)
                // A typeTag of forever hides the average but keeps its space. For example, 9.9
                // with currency $ in a non-dot language reads $9.90 followed by the month unit
                // string.
                visibility = if (entity.typeTag == "forever") View.INVISIBLE else View.VISIBLE
                text = entity.currency + price + month
                setTextColor(priceColor)
            }


        holder.getView<TextView>(R.id.vipCoverPrice).run {
            val coverPrice = VipProviderRender.formatPrice(entity.coverPrice)
            visibility = if (entity.hasPriceDiscount) View.VISIBLE else View.INVISIBLE
            text = entity.currency + coverPrice
            setTextColor(priceColor)
        }


        // The strike line follows the same flag as the cover price, so neither shows without the
        // other.
        holder.setVisible(R.id.vipCoverPriceDeleteLine, entity.hasPriceDiscount)

        holder.getView<TextView>(R.id.vipBenefit).run {

            isSelected = entity.isSelected

            // A null freeDays counts as 0, which keeps the benefit line invisible.
            val days = entity.freeDays ?: 0


            text = StringResUtils.getFormattedString(R.string.vip_intro_member_desc_free_days, days)

            // Shown only when there are free days and ChannelManager.isGooglePlay() is true; the
            // text is formatted even when hidden.
            visibility = if ((days > 0 && ChannelManager.isGooglePlay())) View.VISIBLE else View.INVISIBLE
        }


    }
}
