/*
 * Binds writing-course rows the same way as the pinyin course list. selectedPosition both limits
 * the row count and picks the one row whose "more" layout replaces its content layout. Each row
 * also gets a background drawable chosen by its position, set on both layouts. The course image is
 * loaded into both layouts as well, so each one is filled whichever is shown.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemSubjectWriteCoursesBinding
import com.cyvarix.taoliapp.fx.common.util.click
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader
import model.CourseBean

/**
 * 书写课程Adapter
 */
class SubjectWriteCourseAdapter :
    ViewBindingQuickAdapter<ItemSubjectWriteCoursesBinding, CourseBean>() {

    /**
     * -1 shows every row. Assigning this field does not refresh the list by itself.
     */
    var selectedPosition = -1
    var onItemClickListener: ((view: View, position: Int, item: CourseBean) -> Unit)? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemSubjectWriteCoursesBinding {
        return ItemSubjectWriteCoursesBinding::inflate
    }

    // 折叠时只显示到 selectedPosition，该位置显示“更多”
    override fun getDefItemCount(): Int {
        // With 5 items and selectedPosition 2, only rows 0 to 2 exist, and row 2 shows "more".
        return if (selectedPosition == -1 || data.size <= selectedPosition) {
            data.size
        } else selectedPosition + 1
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemSubjectWriteCoursesBinding>,
        item: CourseBean
    ) {
        if (holder.bindingAdapterPosition == selectedPosition) {
            holder.binding.llWriteContent.visibility = View.GONE
            holder.binding.flWriteMore.visibility = View.VISIBLE
        } else {
            holder.binding.llWriteContent.visibility = View.VISIBLE
            holder.binding.flWriteMore.visibility = View.GONE
        }

        holder.setText(R.id.tv_write_name, item.name)
        // 背景图按位置取 bg_write_course_1..4，超出范围用第一张
        holder.setImageResource(
            R.id.iv_write_bg,
            ResourceUtils.getDrawableIdByName("bg_write_course_${holder.bindingAdapterPosition + 1}".takeIf {
                // Position 0 maps to bg_write_course_1 and position 3 to bg_write_course_4.
                // Position 4 would build bg_write_course_5, which fails the range check and uses
                // bg_write_course_1, so rows from the fifth on all get the first background rather
                // than cycling.
                holder.bindingAdapterPosition + 1 in 1..4
            } ?: "bg_write_course_1")
        )
        holder.setImageResource(
            R.id.iv_write_more_bg,
            ResourceUtils.getDrawableIdByName("bg_write_course_${holder.bindingAdapterPosition + 1}".takeIf {
                holder.bindingAdapterPosition + 1 in 1..4
            } ?: "bg_write_course_1")
        )

        loadImage(item.imageUrl, holder.getView(R.id.iv_write_pic))
        loadImage(item.imageUrl, holder.getView(R.id.iv_write_more_pic))

        holder.binding.root.click {
            // Passes the row's layout position at click time together with the bound item.
            onItemClickListener?.invoke(it, holder.layoutPosition, item)
        }
    }

    private fun loadImage(url: String, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(ImageDefaults.placeholderImage())
            .error(ImageDefaults.errorImage())
            .load(url)
            .into(view)
    }
}
