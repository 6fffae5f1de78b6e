/*
 * Binds HSK course rows with the same folding scheme as the basic course list. When selectPosition
 * falls inside the data, getDefItemCount cuts the list after that row, and convert shows that row
 * as a "more" panel. Each row shows hskName and the course's remote image. Clicks go to
 * onItemClickListener with the row's position at click time.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemSubjectHskCoursesBinding
import com.cyvarix.taoliapp.fx.common.util.setOnIntervalClickListener
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

import model.CourseBean

import image.ImageLoader

class SubjectHskCourseAdapter : ViewBindingQuickAdapter<ItemSubjectHskCoursesBinding, CourseBean>() {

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
        // Example: 6 items with selectPosition 2 give 3 rows. A selectPosition of -1, or one at or
        // past the end of the data, shows every item.
        if (selectPosition != -1 && size > selectPosition) {
            return selectPosition + 1
        }
        return size
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemSubjectHskCoursesBinding {
        return ItemSubjectHskCoursesBinding::inflate
    }

    override fun convert(holder: ViewBindingViewHolder<ItemSubjectHskCoursesBinding>, item: CourseBean) {

        // Rows are recycled, so both branches set both views explicitly. Otherwise a row that was
        // once the "more" row would keep its hidden content.
        if (holder.bindingAdapterPosition == selectPosition) {
            holder.binding.llHskContent.visibility = View.GONE
            holder.binding.flHskMore.visibility = View.VISIBLE
        } else {
            holder.binding.llHskContent.visibility = View.VISIBLE
            holder.binding.flHskMore.visibility = View.GONE
        }
        holder.setText(R.id.tv_hsk_name, item.hskName)
        // The same image goes into both the content view and the "more" view, since only one of
        // them is visible in any row.
        loadImage(item.imageUrl, holder.getView(R.id.iv_hsk_pic))
        loadImage(item.imageUrl, holder.getView(R.id.iv_hsk_more_pic))

        holder.binding.root.setOnIntervalClickListener {
            onItemClickListener?.invoke(it, holder.layoutPosition, item)
        }
    }
}
