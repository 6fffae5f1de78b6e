/*
 * Binds course rows for a list that can be folded. When selectPosition names a row inside the
 * data, the list stops after that row, and that row shows a "more" panel instead of its normal
 * content. getDefItemCount decides how many rows exist. convert fills each row's name, course
 * count and picture, and passes row clicks to onItemClickListener. Both methods read
 * selectPosition, so it should be set before the adapter is refreshed.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemSubjectBasicCoursesBinding
import com.cyvarix.taoliapp.fx.common.util.setOnIntervalClickListener
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

import resource.formatString

import model.CourseBean

import image.ImageLoader

class SubjectBasicCourseAdapter : ViewBindingQuickAdapter<ItemSubjectBasicCoursesBinding, CourseBean>() {

    /**
     * -1 means no folding. Any other value is the index of the row that becomes the "more" row and
     * the last one shown.
     */
    var selectPosition: Int = -1
    var onItemClickListener: ((v: View, position: Int, item: CourseBean?) -> Unit)? = null

    private fun loadImage(url: String, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(ImageDefaults.placeholder())
            .error(ImageDefaults.error())
            .load(url)
            .into(view)
    }

    override fun getDefItemCount(): Int {
        // 使用折叠
        val size = data.size
        // Example: 10 items with selectPosition 3 give 4 rows, where rows 0 to 2 are normal and
        // row 3 is the "more" row. With only 3 items the guard fails and all 3 show.
        if (selectPosition != -1 && size > selectPosition) {
            return selectPosition + 1
        }
        return size
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemSubjectBasicCoursesBinding {
        return ItemSubjectBasicCoursesBinding::inflate
    }

    override fun convert(holder: ViewBindingViewHolder<ItemSubjectBasicCoursesBinding>, item: CourseBean) {

        if (holder.bindingAdapterPosition == selectPosition) {
            holder.binding.llBasicContent.visibility = View.GONE
            holder.binding.flBasicMore.visibility = View.VISIBLE
        } else {
            holder.binding.llBasicContent.visibility = View.VISIBLE
            holder.binding.flBasicMore.visibility = View.GONE
        }
        holder.setText(R.id.tv_basic_name, item.name)
        // A null courseNum is shown as 0.
        holder.setText(R.id.tv_basic_desc, formatString(R.string.course_home_course_num_tip, (item.courseNum ?: 0).toString()))

        // Indexes 0 to 4 map to bundled pictures 1 to 5, and a null index counts as 0. Any other
        // index falls back to the remote imageUrl.
        val index = (item.index ?: 0) + 1
        if (index in 1..5) {
            val idName = "ico_hsk_basic_course_$index"
            holder.setImageResource(R.id.iv_basic_pic, ResourceUtils.getDrawableIdByName(idName))
            holder.setImageResource(R.id.iv_basic_more_pic, ResourceUtils.getDrawableIdByName(idName))
        } else {
            loadImage(item.imageUrl, holder.getView(R.id.iv_basic_pic))
            loadImage(item.imageUrl, holder.getView(R.id.iv_basic_more_pic))
        }
        holder.binding.root.setOnIntervalClickListener {
            // layoutPosition is read when the click happens, so it gives the row's current place
            // rather than the place it had when bound.
            onItemClickListener?.invoke(it, holder.layoutPosition, item)
        }
    }
}
