/*
 * Shows mock-exam Paper items as rows with a name, an optional score, a cover image and an arrow
 * whose selected state reflects completion.
 */
package com.teldara.subject.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.ImageView
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.cyvarix.taoliapp.bean.Paper
import com.cyvarix.taoliapp.databinding.ItemCourseMockExamBinding
import image.ImageLoader
import app.strings.ResourceStrings

class CourseMockExamAdapter : ViewBindingQuickAdapter<ItemCourseMockExamBinding, Paper>() {

    /**
     * Shows the loading placeholder while the cover is fetched and the error drawable if loading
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


    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemCourseMockExamBinding {
        return ItemCourseMockExamBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemCourseMockExamBinding>,
        item: Paper
    ) {
        holder.binding.tvName.text = item.name.toString()
        // The score line is shown only when a score exists. GONE removes it from the layout, and
        // setting it back on each bind keeps recycled rows from showing a stale score.
        if (item.score != null) {
            holder.binding.tvScore.visibility = View.VISIBLE
            // The score is inserted as text into the course_mock_exam_score_tips string resource.
            holder.binding.tvScore.text = ResourceStrings.formatString(R.string.course_mock_exam_score_tips,item.score.toString())
        } else {
            holder.binding.tvScore.visibility = View.GONE
        }
        val image = item.coverImage
        loadImage(image, holder.binding.ivPic)

        // The arrow's selected state mirrors isCompleted, so its drawable can differ for completed
        // papers.
        holder.binding.ivArrow.isSelected = item.isCompleted
    }
}
