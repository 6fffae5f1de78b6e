/*
 * Shows pinyin course cards, with the option of cutting the list short so that the row at
 * moreSubscript becomes a "more" tile. getDefItemCount limits how many rows exist, and convert
 * decides for each row whether llHskContent or flHskMore is visible. Both read moreSubscript, so
 * change it before the data is set or refreshed.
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
import com.cyvarix.taoliapp.databinding.ItemSubjectHskCoursesBinding
import image.ImageLoader

/**
 * HSK课程适配器
 */
class SubjectHskCourseAdapter: ViewBindingQuickAdapter<ItemSubjectHskCoursesBinding, AllCourseModule485>() {
    /** item 点击监听器 */
    var onItemClickListener: ((View, Int, AllCourseModule485 ) -> Unit)? = null

    /**
     * Index of the row drawn as the "more" tile, and the last row shown. -1 turns truncation off.
     * Example: moreSubscript = 3 with 10 items gives 4 rows, and row 3 is the tile.
     */
    var moreSubscript = -1

    override fun getBindingInflater(): (layoutInflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> ItemSubjectHskCoursesBinding {
        return ItemSubjectHskCoursesBinding::inflate
    }

    /**
     * Truncation happens only when there are more items than moreSubscript. With 3 items and
     * moreSubscript = 5, all 3 rows show and no tile appears.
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

    override fun convert(holder: ViewBindingViewHolder<ItemSubjectHskCoursesBinding>, item: AllCourseModule485) {
        val curPosition = holder.bindingAdapterPosition
        val max = moreSubscript
        // The position is compared with moreSubscript, so only the capped last row swaps to the
        // "more" layout. All other rows show the normal content.
        if (curPosition == max) {
            holder.binding.llHskContent.visibility = View.GONE
            holder.binding.flHskMore.visibility = View.VISIBLE
        } else {
            holder.binding.llHskContent.visibility = View.VISIBLE
            holder.binding.flHskMore.visibility = View.GONE
        }

        holder.setText(R.id.tv_hsk_name, item.title)
        // Both image views get the same cover, so the picture shows whichever layout is visible.
        loadImage(item.coverImg, holder.getView(R.id.iv_hsk_pic))
        loadImage(item.coverImg, holder.getView(R.id.iv_hsk_more_pic))

        // The listener and layoutPosition are read when the click happens, not at bind time. A
        // listener assigned after binding still receives clicks, along with the row's current
        // position.
        holder.binding.root.setDebouncingClick {
            onItemClickListener?.invoke(it!!, holder.layoutPosition, item)
        }
    }

    private fun loadImage(url: String?, view: ImageView) {
        ImageLoader.with(view.context).placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable).load(url).into(view)
    }

}
