/*
 * Binds each benefit into one list row. The row's icon loads from the icon URL at a 44 dp size,
 * using one placeholder drawable for both the loading and the error case. The row's title shows
 * the benefit's name.
 */
package com.cyvarix.taoliapp.user.vip.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipStandardDetailItemBenefitBinding
import com.cyvarix.taoliapp.feat.domain.entity.BenefitEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class MemberVipBenefitAdapter :
    ViewBindingQuickAdapter<VipStandardDetailItemBenefitBinding, BenefitEntity>() {

    override fun getBindingInflater():
            (LayoutInflater, ViewGroup?, Boolean) -> VipStandardDetailItemBenefitBinding {
        // The generated inflate reference takes an inflater, an optional parent and an attach
        // flag, which matches the required function type.
        return VipStandardDetailItemBenefitBinding::inflate
    }

    override fun convert(holder: ViewBindingViewHolder<VipStandardDetailItemBenefitBinding>, item: BenefitEntity) {
        ImageLoader.with(context)
            .load(item.iconUrl)
            .size(dpToPx(44))
            .placeholder(R.drawable.ic_small_placeholder)
            .error(R.drawable.ic_small_placeholder)
            .into(holder.binding.icon)
        holder.binding.title.text = item.name
    }
}
