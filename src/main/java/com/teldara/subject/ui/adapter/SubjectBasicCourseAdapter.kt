/*
 * Shows the basic-course list and can cut it short so that one row becomes a "more" entry.
 * getDefItemCount and convert share moreSubscript: the first limits the row count, and the second
 * turns the row at that position into the entry. For every row, the cover is a bundled drawable
 * picked by grade when the grade is in range; otherwise it is loaded from coverImg.
 */
package com.teldara.subject.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.AllCourseModule485
import com.cyvarix.taoliapp.databinding.ItemSubjectBasicCoursesBinding
import image.ImageLoader
import app.strings.ResourceStrings

/**
 * 基础课程
 */
class SubjectBasicCourseAdapter
    : ViewBindingQuickAdapter<ItemSubjectBasicCoursesBinding, AllCourseModule485>() {

    // Receives the tapped view, the layout position at the time of the tap, and the bound item.
    var onItemClickListener: ((View, Int, AllCourseModule485) -> Unit)? = null

    // 拓展更多入口
    var moreSubscript = -1

    // Truncation happens only when moreSubscript is set and the data extends past it. For example,
    // 10 items with moreSubscript 3 give 4 rows, with row 3 as the more entry. With only 3 items,
    // all 3 show and no more row exists.
    override fun getDefItemCount(): Int {
        val itemCount = data.size
        if (moreSubscript != -1 && itemCount > moreSubscript) {
            return moreSubscript + 1
        }
        return itemCount
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSubjectBasicCoursesBinding {
        return ItemSubjectBasicCoursesBinding::inflate
    }

    private fun loadImage(path: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(path)
            .into(imageView)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<ItemSubjectBasicCoursesBinding>, item: AllCourseModule485) {
        val itemPosition = holder.bindingAdapterPosition
        // The more row still has its text and both images set below. Only the visibility of the
        // two containers differs.
        if (itemPosition == moreSubscript) {  // 更多入口
            holder.binding.llBasicContent.isVisible = false
            holder.binding.flBasicMore.isVisible = true
        } else {
            holder.binding.llBasicContent.isVisible = true
            holder.binding.flBasicMore.isVisible = false
        }

        holder.setText(R.id.tv_basic_name, item.introduce)
        // A null timesCount is shown as "0" in the count text.
        holder.setText(
            R.id.tv_basic_desc,
            ResourceStrings.getString(R.string.course_home_course_num_tip, (item.timesCount ?: 0).toString())
        )
        // 1..<6 covers 1 to 5, so a gradeSort of 0 to 4 (or null) picks a bundled drawable by
        // name. For example, gradeSort 2 gives ico_hsk_basic_course_3. Both image views get the
        // same picture.
        val courseStudy = (item.gradeSort ?: 0).plus(1)
        if (courseStudy in 1..<6) {
            val imageIndex = "ico_hsk_basic_course_$courseStudy"
            holder.setImageResource(R.id.iv_basic_pic, ResourceUtils.getDrawableIdByName(imageIndex))
            holder.setImageResource(R.id.iv_basic_more_pic, ResourceUtils.getDrawableIdByName(imageIndex))
        } else {
            loadImage(item.coverImg, holder.getView<ImageView>(R.id.iv_basic_pic))
            loadImage(item.coverImg, holder.getView<ImageView>(R.id.iv_basic_more_pic))
        }

        holder.binding.root.setDebouncingClick {
            onItemClickListener?.invoke(it, holder.layoutPosition, item)
        }
    }

}
