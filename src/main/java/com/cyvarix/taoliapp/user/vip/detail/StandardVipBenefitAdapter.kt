/*
 * Fills each benefit row with the entity's icon and name. getBindingInflater supplies the inflate
 * function for the row binding, and convert binds one BenefitEntity to a created row.
 */
package com.cyvarix.taoliapp.user.vip.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipStandardDetailItemBenefitBinding
import com.cyvarix.taoliapp.feat.domain.entity.BenefitEntity
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.util.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.util.ViewBindingViewHolder

class StandardVipBenefitAdapter :
    ViewBindingQuickAdapter<VipStandardDetailItemBenefitBinding, BenefitEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VipStandardDetailItemBenefitBinding {
        return VipStandardDetailItemBenefitBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<VipStandardDetailItemBenefitBinding>,
        item: BenefitEntity
    ) {
        // The icon is decoded at 44dp, and the small placeholder shows both while it loads and
        // when loading fails.
        ImageLoader.with(context)
            .load(item.iconUrl)
            .override(44.getDp())
            .placeholder(R.drawable.ic_small_placeholder)
            .error(R.drawable.ic_small_placeholder)
            .into(holder.binding.icon)

        holder.binding.title.text = item.name
    }
}
