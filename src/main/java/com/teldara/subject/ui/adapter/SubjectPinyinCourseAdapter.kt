/*
 * Shows HSK course cards in a list that can be cut off with a trailing "more" tile. When
 * moreSubscript is set and the data is longer, getDefItemCount stops at moreSubscript + 1 rows.
 * convert hides llPinyinContent and shows flPinyinMore only on the row at that index. Each row
 * loads the same cover into both image views and forwards debounced clicks to onItemClickListener.
 */
package com.teldara.subject.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.AllCourseModule485
import com.cyvarix.taoliapp.databinding.ItemSubjectPinyinCoursesBinding
import image.ImageLoader

/**
 * 拼音课程适配器
 */
class SubjectPinyinCourseAdapter: ViewBindingQuickAdapter<ItemSubjectPinyinCoursesBinding, AllCourseModule485>() {
    /** item 点击监听器 */
    var onItemClickListener: ((View, Int, AllCourseModule485 ) -> Unit)? = null

    /**
     * Index of the "more" tile, and the last visible row; -1 shows all items. Example: with 8
     * items and moreSubscript = 2, the list has rows 0–2 and row 2 is the tile.
     */
    var moreSubscript = -1

    override fun getBindingInflater(): (layoutInflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> ItemSubjectPinyinCoursesBinding {
        return ItemSubjectPinyinCoursesBinding::inflate
    }

    /**
     * When the data is not longer than moreSubscript, the full count is returned unchanged.
     * Example: with 2 items and moreSubscript = 2, both rows show and no tile appears.
     */
    override fun getDefItemCount(): Int {
        val count = data.size
        val mSubscript = moreSubscript
        return if (mSubscript != -1 && count > mSubscript) {
            mSubscript + 1
        } else {
            count
        }
    }

    override fun convert(holder: ViewBindingViewHolder<ItemSubjectPinyinCoursesBinding>, item: AllCourseModule485) {
        val curPosition = holder.bindingAdapterPosition
        val max = moreSubscript
        // Any row not equal to moreSubscript gets the normal content layout. Visibility is set in
        // both branches because recycled rows keep their earlier state.
        if (curPosition == max) {
            holder.binding.llPinyinContent.visibility = View.GONE
            holder.binding.flPinyinMore.visibility = View.VISIBLE
        } else {
            holder.binding.llPinyinContent.visibility = View.VISIBLE
            holder.binding.flPinyinMore.visibility = View.GONE
        }

        holder.setText(R.id.tv_pinyin_name, item.title)
        loadImage(item.coverImg, holder.getView(R.id.iv_pinyin_pic))
        loadImage(item.coverImg, holder.getView(R.id.iv_pinyin_more_pic))

        // The item is captured at bind time. The position comes from layoutPosition when the click
        // happens.
        holder.binding.root.setDebouncingClick {
            onItemClickListener?.invoke(it!!, holder.layoutPosition, item)
        }


    }

    /**
     * Shows the loading drawable while fetching and the error drawable if the load fails.
     */
    private fun loadImage(url: String?, view: ImageView) {
        ImageLoader.with(view.context).placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable).load(url).into(view)
    }

}
