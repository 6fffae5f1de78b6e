/*
 * Fills the shared skills-course child layout with TampingBasics items. Each row shows the item's
 * name as text and its cover image cropped to fill the picture view. The placeholder and error
 * drawables come from UxResources.
 */
package com.teldara.subject.ui.adapter

import android.view.ViewGroup

import android.view.LayoutInflater

import android.widget.ImageView
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.TampingBasics
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseChildBinding
import image.ImageLoader

class TampingBasicsAdapter : ViewBindingQuickAdapter<ItemSkillsCourseChildBinding, TampingBasics>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSkillsCourseChildBinding = ItemSkillsCourseChildBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<ItemSkillsCourseChildBinding>, item: TampingBasics) {
        // The name is converted with toString before it is shown in tvDesc.
        holder.binding.tvDesc.text = item.name.toString()
        loadImage(item.coverImg, holder.getView(R.id.iv_pic))
    }

    /**
     * CENTER_CROP scales the cover until it fills the view and trims whatever overflows, so covers
     * of different shapes share one frame.
     */
    private fun loadImage(url: String?, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.ixrotorErrorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(view)
    }

}
