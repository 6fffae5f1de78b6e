/*
 * Shows a list of SkillBean rows, each with its description text and an image loaded from its URL.
 * The image is cropped to fill its view, and the loader's placeholder and error drawables stand in
 * while loading or on failure.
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

import com.cyvarix.taoliapp.bean.SkillBean

import image.ImageLoader

class BeforeExamReviewAdapter : ViewBindingQuickAdapter<ItemSkillsCourseChildBinding, SkillBean>() {

    /**
     * The placeholder is shown while the URL loads and the error drawable if loading fails.
     * CENTER_CROP fills the ImageView and may trim the image's edges.
     */
    private fun loadImage(url: String?, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(ImageDefaults.placeholder())
            .error(ImageDefaults.errorDrawable())
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(view)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemSkillsCourseChildBinding {
        return ItemSkillsCourseChildBinding::inflate
    }

    override fun convert(
        viewHolder: ViewBindingViewHolder<ItemSkillsCourseChildBinding>,
        item: SkillBean,
    ) {
        viewHolder.binding.tvDesc.text = "${item.desc}"
        // The image view is looked up by its resource id through the holder rather than taken from
        // the binding.
        loadImage(item.imageUrl,viewHolder.getView<ImageView>(R.id.iv_pic))
    }
}
