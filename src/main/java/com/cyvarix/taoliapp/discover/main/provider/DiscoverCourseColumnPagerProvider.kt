/*
 * Draws the course column row as a RecyclerView of course groups. One adapter is created lazily
 * with the provider's listener and attached when a view holder is created. Each bind only replaces
 * that adapter's list with the row's courseColumns. Each cell's width is derived from the screen
 * width so that 4 cells, or 4.5 when there are more than 4 groups, span the screen minus 16dp.
 */
package com.cyvarix.taoliapp.discover.main.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.live.BaseProvider
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DiscoverItemCourseColumnContentBinding
import com.cyvarix.taoliapp.discover.main.DiscoverWrapper
import com.cyvarix.taoliapp.discover.main.TYPE_COURSE_COLUMN
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

/**
 * 课程栏目
 */
class DiscoverCourseColumnPagerProvider(listener: OnItemClickListener?) : BaseProvider(listener) {

    /**
     * Shared by every view holder of this provider. Its item clicks report this inner adapter and
     * a position within courseColumns, not the outer list.
     */
    private val columnAdapter by lazy { createColumnAdapter(listener) }

    private fun createColumnAdapter(listener: OnItemClickListener?): ViewBindingQuickAdapter<DiscoverItemCourseColumnContentBinding, CourseGroupEntity> {
        return object : ViewBindingQuickAdapter<DiscoverItemCourseColumnContentBinding, CourseGroupEntity>() {

            override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> DiscoverItemCourseColumnContentBinding =
                DiscoverItemCourseColumnContentBinding::inflate

            override fun convert(
                holder: ViewBindingViewHolder<DiscoverItemCourseColumnContentBinding>,
                item: CourseGroupEntity
            ) {
                // data is the whole column list, not this item. Up to 4 groups divide the width by
                // 4; 5 or more divide it by 4.5, which leaves half a cell showing at the edge.
                val columnMultipleAbility = if (data.size <= 4) 4.0f else 4.5f
                // Example: on a 1080px screen where 16dp is 48px, 4 groups give (1080-48)/4 =
                // 258px and 5 groups give 1032/4.5 ≈ 229px after truncation.
                val columnWidth = (((ScreenUtils.getScreenWidth() - 16.dpToPx()) / columnMultipleAbility)).toInt()
                val columnLayout = holder.getView<LinearLayout>(R.id.columnContainer)

                columnLayout.apply {
                    // A recycled cell that already has this width is left untouched.
                    if (layoutParams.width != columnWidth) {
                        layoutParams.width = columnWidth
                    }
                }

                holder.binding.apply {
                    ImageLoader.with(context).load(item.coverUrl).into(columnIcon)
                    columnName.text = item.nameCompat
                }
            }

        }.apply {
            setOnItemClickListener(listener)
        }
    }

    override val itemViewType: Int
        get() = TYPE_COURSE_COLUMN

    override val layoutId: Int
        get() = R.layout.discover_item_course_column_pager

    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper) {
        // The adapter is shared, so this replaces the data seen by every holder of this type with
        // the latest row's columns.
        columnAdapter.setList(item.courseColumns)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)

        // 初始化栏目
        val columnsRecyclerView = viewHolder.getView<RecyclerView>(R.id.discoverCourseColumns)
        columnsRecyclerView.apply {
            setHasFixedSize(true)
            // The adapter is attached once here, and later binds only swap its data.
            adapter = columnAdapter
        }
    }
}
