/*
 * Binds a list of CourseBean rows in which each row holds both a normal content layout and a
 * "more" layout, and only one of them is visible. selectedPosition drives two things together:
 * getDefItemCount cuts the list off after that index, and convert swaps the layouts on the row at
 * that index. Clicks on any row go to onItemClickListener.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemSubjectPinyinCoursesBinding
import com.cyvarix.taoliapp.fx.common.util.click
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader
import model.CourseBean

/**
 * 拼音课程Adapter
 */
class SubjectPinyinCourseAdapter :
    ViewBindingQuickAdapter<ItemSubjectPinyinCoursesBinding, CourseBean>() {

    /**
     * -1 means no collapsing. This is a plain field with no setter logic, so the caller must
     * refresh the list after changing it.
     */
    var selectedPosition = -1
    var onItemClickListener: ((view: View, position: Int, item: CourseBean) -> Unit)? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemSubjectPinyinCoursesBinding {
        return ItemSubjectPinyinCoursesBinding::inflate
    }

    // 折叠时只显示到 selectedPosition，该位置显示“更多”
    override fun getDefItemCount(): Int {
        // Example: with 6 items and selectedPosition 3 there are 4 rows, 0 to 3. A
        // selectedPosition of 6 or more falls back to all 6 rows, and none of them shows "more".
        return if (selectedPosition == -1 || data.size <= selectedPosition) {
            data.size
        } else selectedPosition + 1
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemSubjectPinyinCoursesBinding>,
        item: CourseBean
    ) {
        if (holder.bindingAdapterPosition == selectedPosition) {
            holder.binding.llPinyinContent.visibility = View.GONE
            holder.binding.flPinyinMore.visibility = View.VISIBLE
        } else {
            holder.binding.llPinyinContent.visibility = View.VISIBLE
            holder.binding.flPinyinMore.visibility = View.GONE
        }
        holder.setText(R.id.tv_pinyin_name, item.name)
        loadImage(item.imageUrl, holder.getView(R.id.iv_pinyin_pic))
        loadImage(item.imageUrl, holder.getView(R.id.iv_pinyin_more_pic))

        holder.binding.root.click {
            // layoutPosition is read when the click happens, not when the row was bound.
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
