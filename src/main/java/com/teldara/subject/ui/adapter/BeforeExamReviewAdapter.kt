/*
 * Shows BeforeExamReview items as skills-course child rows, each with a name and a cover image
 * loaded by ImageLoader.
 */
package com.teldara.subject.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.BeforeExamReview
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseChildBinding
import image.ImageLoader

class BeforeExamReviewAdapter :
    ViewBindingQuickAdapter<ItemSkillsCourseChildBinding, BeforeExamReview>() {

    /**
     * Shows the loading placeholder while the image is fetched and the error drawable if loading
     * fails, then crops the image to fill the view.
     */
    private fun loadImage(url: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.ixrotorErrorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(imageView)
    }

    /**
     * Hands the base adapter the generated inflate function so it can create a binding for each
     * row.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSkillsCourseChildBinding {
        return ItemSkillsCourseChildBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemSkillsCourseChildBinding>,
        item: BeforeExamReview
    ) {
        holder.binding.tvDesc.text = item.name.toString()

        // The image view is found by id through the holder, while the text view is reached through
        // the binding.
        loadImage(item.coverImg, holder.getView(R.id.iv_pic))
    }
}
