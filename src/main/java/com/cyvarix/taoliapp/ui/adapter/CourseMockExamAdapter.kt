/*
 * Binds each Paper to a row that shows its name, an optional score, a cover image and a completion
 * arrow. The cover uses the shared error and placeholder defaults and is center-cropped to fill
 * its view.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.Paper
import com.cyvarix.taoliapp.databinding.ItemCourseMockExamBinding
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader
import app.strings.StringResources

class CourseMockExamAdapter : ViewBindingQuickAdapter<ItemCourseMockExamBinding, Paper>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemCourseMockExamBinding =
        ItemCourseMockExamBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<ItemCourseMockExamBinding>, item: Paper) {
        holder.binding.tvName.text = "${item.name}"
        // A null score hides the score text; otherwise the score's toString value is placed in the
        // formatted string, so a score of 85 is passed as "85". Both branches set visibility
        // because rows are reused and may still show the previous paper's state.
        item.score?.let {
            holder.binding.tvScore.isVisible = true
            holder.binding.tvScore.text =
                StringResources.getString(R.string.course_mock_exam_score_tips, it.toString())
        } ?: kotlin.run {
            holder.binding.tvScore.isVisible = false
        }
        loadImage(item.coverImage, holder.binding.ivPic)
        // The arrow's selected state follows isCompleted.
        holder.binding.ivArrow.isSelected = item.isCompleted
    }

    private fun loadImage(uri: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .error(ImageDefaults.errorResId())
            .placeholder(ImageDefaults.placeholderResId())
            .load(uri)
            .scaleType(ScaleType.CENTER_CROP)
            .into(imageView)
    }
}
