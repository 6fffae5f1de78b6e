/*
 * Binds course items into cards. When moreSubscript is set, the list is cut so that the item at
 * that index is the last one shown, and it is drawn with the "more" layout instead of the content
 * layout. Every row gets its title, a background chosen by position, and its cover loaded into
 * both layouts. Clicks report the view, the current layout position and the item.
 */
package com.teldara.subject.ui.adapter

import android.view.ViewGroup

import android.view.LayoutInflater

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.AllCourseModule485
import com.cyvarix.taoliapp.databinding.ItemSubjectWriteCoursesBinding
import image.ImageLoader

class SubjectWriteCourseAdapter : ViewBindingQuickAdapter<ItemSubjectWriteCoursesBinding, AllCourseModule485>() {
    // 更多课程
    var moreSubscript: Int = -1

    var onItemClickListener: ((View, Int, AllCourseModule485) -> Unit)? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSubjectWriteCoursesBinding = ItemSubjectWriteCoursesBinding::inflate

    /**
     * Example: 10 items with moreSubscript 3 give 4 rows, where rows 0 to 2 are content and row 3
     * is "more". With 3 items and moreSubscript 3, size is not greater than 3, so all 3 rows are
     * shown and none becomes the "more" card.
     */
    override fun getDefItemCount(): Int {
        val size = data.size
        return if (moreSubscript != -1 && size > moreSubscript) {
            moreSubscript + 1
        } else {
            size
        }
    }

    override fun convert(holder: ViewBindingViewHolder<ItemSubjectWriteCoursesBinding>, item: AllCourseModule485) {
        // Both layouts are set on every bind because recycled holders would otherwise keep the
        // visibility from their previous row.
        if (holder.bindingAdapterPosition == moreSubscript) {
            holder.binding.llWriteContent.isVisible = false
            holder.binding.flWriteMore.isVisible = true
        } else {
            holder.binding.llWriteContent.isVisible = true
            holder.binding.flWriteMore.isVisible = false
        }

        holder.setText(R.id.tv_write_name, item.title)

        // The position is made 1-based. Rows 1 to 4 use bg_write_course_1 to bg_write_course_4,
        // and later rows fall back to bg_write_course_1. For example, adapter position 5 gives 6,
        // which falls back to 1.
        val position = holder.bindingAdapterPosition + 1
        if (position in 1..4) {
            holder.setImageResource(R.id.iv_write_bg, ResourceUtils.getDrawableIdByName("bg_write_course_$position"))
            holder.setImageResource(R.id.iv_write_more_bg, ResourceUtils.getDrawableIdByName("bg_write_course_$position"))
        } else {
            holder.setImageResource(R.id.iv_write_bg, ResourceUtils.getDrawableIdByName("bg_write_course_1"))
            holder.setImageResource(R.id.iv_write_more_bg, ResourceUtils.getDrawableIdByName("bg_write_course_1"))
        }
        // Both pictures are loaded so that whichever layout is visible shows the cover.
        loadImage(item.coverImg, holder.getView(R.id.iv_write_pic))
        loadImage(item.coverImg, holder.getView(R.id.iv_write_more_pic))

        // layoutPosition is read at click time, so the reported index matches the current layout
        // and not the position at bind time.
        holder.binding.root.setDebouncingClick { view ->
            onItemClickListener?.invoke(view!!, holder.layoutPosition, item)
        }
    }

    /**
     * The placeholder shows while the image loads, and the error drawable replaces it if the load
     * fails.
     */
    private fun loadImage(url: String?, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.ixrotorErrorImageDrawable)
            .load(url)
            .into(view)
    }

}
