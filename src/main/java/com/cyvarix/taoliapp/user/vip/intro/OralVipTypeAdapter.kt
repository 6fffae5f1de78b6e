/*
 * Binds each StandardVipProductEntity to a plan card. The entity's selected flag picks the card
 * background, and isDefSelected shows the hot badge. A "year" typeTag picks the yearly time unit
 * and benefit text. The struck-out cover price and its line appear only when hasDiscount is set.
 * The adapter never changes selection itself; clicks are handled by the fragment that owns it.
 */
package com.cyvarix.taoliapp.user.vip.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipIntroOralItemTypeBinding
import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.common.util.resStr
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.util.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.util.ViewBindingViewHolder

class OralVipTypeAdapter : ViewBindingQuickAdapter<VipIntroOralItemTypeBinding, StandardVipProductEntity>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VipIntroOralItemTypeBinding =
        VipIntroOralItemTypeBinding::inflate

    /**
     * Runs on every bind, so each view's state is set here for both branches; recycled cards keep
     * nothing from their earlier item.
     */
    override fun convert(holder: ViewBindingViewHolder<VipIntroOralItemTypeBinding>, item: StandardVipProductEntity) {
        ImageLoader.with(context)
            .load(if (item.selected) R.drawable.vip_intro_oral_bg_type_selected else R.drawable.vip_intro_oral_bg_type_normal)
            .into(holder.binding.pricePanel)

        ImageLoader.with(context)
            .load(R.drawable.ic_hot)
            .into(holder.binding.hot)

        holder.binding.hot.isVisible = item.isDefSelected()

        holder.binding.vipPayPrice.text = resStr(R.string.vip_intro_dollar_sign_prefix, item.payPrice.toString())

        // Any typeTag other than "year" is shown with the monthly unit.
        holder.binding.vipTimeUnit.text = if (item.typeTag == "year")
            getResStr(R.string.vip_intro_oral_time_unit_year)
        else getResStr(R.string.vip_intro_oral_time_unit_month)

        // Using isInvisible instead of gone keeps the space, so cards with and without a discount
        // keep the same layout.
        holder.binding.vipCoverPrice.isInvisible = !item.hasDiscount
        holder.binding.vipCoverPrice.text = resStr(R.string.vip_intro_dollar_sign_prefix, item.getCoverPriceStr())

        holder.binding.vipCoverPriceDeleteLine.isInvisible = !item.hasDiscount

        // The same "year" test chooses the benefit text, so unit and benefit always match.
        holder.binding.vipBenefit.text = if (item.typeTag == "year")
            getResStr(R.string.vip_intro_course_rights_year)
        else getResStr(R.string.vip_intro_course_rights_month)
    }
}
