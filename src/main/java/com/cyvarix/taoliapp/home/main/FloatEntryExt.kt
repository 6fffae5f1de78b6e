/*
 * Binds three floating entry views on the home screen from plain values: a banner image with a
 * route, a member promotion card and a region promotion card. Each function sets its group's
 * visibility first, then loads images and text only when the entry is shown, so a hidden entry
 * does no loading work. Both promotion binders build the same percentage string from the entity's
 * discount rate. They differ in which fields must be present before the description appears.
 */
package com.cyvarix.taoliapp.home.main

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.BannerFloatEntryBinding
import com.cyvarix.taoliapp.databinding.VipFloatEntryMemberBinding
import com.cyvarix.taoliapp.databinding.VipFloatEntryRegionBinding
import com.cyvarix.taoliapp.feat.domain.entity.VipPromotionEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.trimTrailingZeros
import app.device.I18nExporter
import image.ImageLoader
import app.vip.ui.VipUiRender

@SuppressLint("SetTextI18n")
fun BannerFloatEntryBinding.bindBannerFloatEntry(
    fragment: Fragment,
    isVisible: Boolean,
    imgUrl: String,
    routeUriStr: String,
    id: String = "",
) {
    logDebug(
        "BannerFloatEntryBinding#update: isVisible=$isVisible, imgUrl=$imgUrl, routeUriStr=$routeUriStr",
        "HomeViewModel",
    )
    // A blank route hides the banner even when isVisible is true, and INVISIBLE rather than GONE
    // keeps its layout space.
    val shouldBeVisible = isVisible && !routeUriStr.isBlank()
    bannerFloatEntryGroup.visibility = if (shouldBeVisible) View.VISIBLE else View.INVISIBLE
    if (shouldBeVisible) {
        ImageLoader.with(fragment).load(imgUrl).into(bannerFloatEntryImg)
    }
    // Both tags are written whether or not the banner is shown, so they always hold the values
    // from the latest call.
    bannerFloatEntryClose.tag = id
    bannerFloatEntryImg.tag = routeUriStr
}

@SuppressLint("SetTextI18n")
fun VipFloatEntryMemberBinding.bindVipFloatEntryMember(
    fragment: Fragment,
    isVisible: Boolean,
    status: Int,
    entity: VipPromotionEntity?
) {
    vipFloatEntryGroup.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    if (isVisible) {
        ImageLoader.with(fragment).loadRes(R.drawable.ic_ip_guide).error(-1).into(vipFloatEntryIcon)
        ImageLoader.with(fragment).loadRes(R.drawable.vip_float_entry_bg).error(-1).into(vipFloatEntryBg)
        // The expired indicator appears only when status is 2.
        vipFloatEntryExpiredInd.visibility = if (status == 2) View.VISIBLE else View.INVISIBLE

        // A rate of "0.5" becomes 50.0 before trailing zeros are trimmed and % is appended. A
        // missing or non-numeric rate gives an empty string.
        val discount = entity?.discountRate?.toDoubleOrNull()?.let { (it * 100).toString() }
            ?.trimTrailingZeros()?.let { "$it%" } ?: ""
        val days = entity?.discountDays ?: 0L

        // Both a discount and a positive day count are needed, so "50%" with 0 days leaves the
        // description GONE.
        var needUpdateDesc = !discount.isBlank() && days > 0L
        if (needUpdateDesc) {
            // A blank or missing type name falls back to the name looked up from the type tag.
            val vipName = entity?.vipTypeName?.takeIf { !it.isBlank() }
                ?: VipUiRender.getVipNameByType(entity?.vipTypeTag)
            val promoteDays = getFormattedString(R.string.vip_float_entry_promote_days, "$days")
            // When the flag is enabled the text stays on one line joined by " - ". Otherwise the
            // day count goes on a second line.
            val separator = if (I18nExporter.isFlagEnabled()) " - " else "\n"
            vipFloatEntryDesc.text = "$vipName - $discount" + separator + promoteDays
        }
        vipFloatEntryDesc.visibility = if (needUpdateDesc) View.VISIBLE else View.GONE
    } else {
        // This branch is the only place the children are changed while the entry is hidden. The
        // shown branch sets them again on the next visible call.
        vipFloatEntryExpiredInd.visibility = View.INVISIBLE
        vipFloatEntryDesc.visibility = View.INVISIBLE
    }
}

@SuppressLint("SetTextI18n")
fun VipFloatEntryRegionBinding.bindRegionVipFloatEntry(
    fragment: Fragment,
    isVisible: Boolean,
    entity: VipPromotionEntity?
) {
    regionVipFloatEntryGroup.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    if (isVisible) {
        ImageLoader.with(fragment).loadRes(R.drawable.vip_float_entry_region_bg).error(-1).into(regionVipFloatEntryBg)
        ImageLoader.with(fragment).loadRes(R.drawable.vip_float_entry_region_ic_arrow).error(-1).into(regionVipFloatEntryArrow)

        val discount = entity?.discountRate?.toDoubleOrNull()?.let { (it * 100).toString() }
            ?.trimTrailingZeros()?.let { "$it%" } ?: ""
        val days = entity?.discountDays ?: 0L

        // Unlike the member card, either a discount or a positive day count is enough here.
        var needUpdateDesc = !discount.isBlank() || days > 0L
        if (needUpdateDesc) {
            // Name, days and separator are evaluated but only the discount is shown here
            val vipName = entity?.vipTypeName?.takeIf { !it.isBlank() }
                ?: VipUiRender.getVipNameByType(entity?.vipTypeTag)
            val promoteDays = getFormattedString(R.string.vip_float_entry_promote_days, "$days")
            val separator = if (I18nExporter.isFlagEnabled()) " - " else "\n"

            // The string resource takes only the discount percentage as its argument.
            val descSpanned = getFormattedString(R.string.vip_float_entry_region_discount, discount)
            regionVipFloatEntryDesc.text = descSpanned
        }
        regionVipFloatEntryDesc.visibility = if (needUpdateDesc) View.VISIBLE else View.GONE
        regionVipFloatEntryDesc.visibility = if (discount.isBlank()) View.GONE else View.VISIBLE
    }
}
