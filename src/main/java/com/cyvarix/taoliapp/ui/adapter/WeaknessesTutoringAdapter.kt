/*
 * Renders SkillsTutoringItem entries with the same child-row layout as the basic skills list,
 * filling in a description and one image per row. Nothing here reacts to clicks, and every item in
 * the data is shown.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseChildBinding
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader
import com.cyvarix.taoliapp.bean.SkillsTutoringItem

class WeaknessesTutoringAdapter :
    ViewBindingQuickAdapter<ItemSkillsCourseChildBinding, SkillsTutoringItem>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemSkillsCourseChildBinding {
        return ItemSkillsCourseChildBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemSkillsCourseChildBinding>,
        item: SkillsTutoringItem
    ) {
        // desc goes through toString first, so the text view receives a String whatever type desc
        // has.
        holder.binding.tvDesc.text = item.desc.toString()
        loadImage(item.imageUrl, holder.getView(R.id.iv_pic))
    }

    /**
     * Accepts a null url and hands it straight to the loader. The default placeholder and error
     * images stand in while loading and on failure, and CENTER_CROP fills the view without
     * distorting the image.
     */
    private fun loadImage(url: String?, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(ImageDefaults.placeholderImage())
            .error(ImageDefaults.errorImage())
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(view)
    }
}
