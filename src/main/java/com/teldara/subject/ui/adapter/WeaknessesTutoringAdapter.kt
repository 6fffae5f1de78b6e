/*
 * Binds WeaknessesTutoring items to the same child layout that TampingBasicsAdapter uses. Each row
 * gets its name text and a center-cropped cover image. Loading shows UxResources' placeholder and
 * switches to its error drawable if the load fails.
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
import com.teldara.subject.bean.WeaknessesTutoring
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseChildBinding
import image.ImageLoader

class WeaknessesTutoringAdapter : ViewBindingQuickAdapter<ItemSkillsCourseChildBinding, WeaknessesTutoring>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSkillsCourseChildBinding = ItemSkillsCourseChildBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<ItemSkillsCourseChildBinding>, item: WeaknessesTutoring) {
        // tvDesc receives the name's toString form.
        holder.binding.tvDesc.text = item.name.toString()
        loadImage(item.coverImg, holder.getView(R.id.iv_pic))
    }

    /**
     * Cropping to the center fills the whole picture view and cuts off any excess, which keeps the
     * cards a uniform size.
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
