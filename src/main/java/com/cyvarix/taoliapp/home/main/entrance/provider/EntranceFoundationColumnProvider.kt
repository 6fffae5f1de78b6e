/*
 * Binds a home entrance row that shows the foundation column's title above a nested RecyclerView
 * of its courses. Each holder gets its own nested adapter when it is created, and each bind swaps
 * that adapter's list for the bound item's courses. Each nested course shows its icon, title and
 * description, and clicks on it go to the listener passed to the constructor.
 */
package com.cyvarix.taoliapp.home.main.entrance.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.HomeMainEntranceItemFoundationCourseBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.home.main.entrance.EntranceFoundationCourseItem
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import image.ImageLoader
import home.entrance.provider.BaseEntranceProvider

/**
 * Lists every course of the foundation column in a nested RecyclerView with its own adapter per
 * holder.
 */
class EntranceFoundationColumnProvider(
    itemClickListener: OnItemClickListener
) : BaseEntranceProvider<EntranceItem>(itemClickListener) {
    /**
     * Each read builds a new adapter, so every holder this provider creates shows its own list.
     */
    private val courseAdapter get() = run {
        object : ViewBindingQuickAdapter<HomeMainEntranceItemFoundationCourseBinding, EntranceFoundationCourseItem>() {
            override fun getBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> HomeMainEntranceItemFoundationCourseBinding {
                return HomeMainEntranceItemFoundationCourseBinding::inflate
            }

            override fun convert(
                holder: ViewBindingViewHolder<HomeMainEntranceItemFoundationCourseBinding>,
                item: EntranceFoundationCourseItem
            ) {
                ImageLoader.with(context)
                    .load(item.iconLink)
                    .into(holder.binding.fxEntryBg)
                holder.binding.fxEntryName.text = item.title
                holder.binding.fxEntryDesc.text = item.descText
            }
        }.apply {
            // A click on a nested course reaches the outer listener with this nested adapter and
            // the course's position in it, not with the outer row's position.
            setOnItemClickListener(clickListener)
        }
    }

    override val layoutId: Int
        get() {
        return R.layout.home_main_entrance_item_foundation_column
    }

    /**
     * Depends on onViewHolderCreated having set the nested adapter first. If the adapter is
     * missing or of another type, the as? cast gives null and the list is left unchanged. A
     * missing column or course list becomes an empty list, so a recycled holder drops the courses
     * it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        // 标题
        // Blank or missing titles clear the previous text.
        helper.setText(R.id.fxColumnName, item.foundationColumn?.title?.takeIf { it.isNotBlank() } ?: "")
        // 子集课程
        val list = item.foundationColumn?.courseList ?: emptyList()
        (helper.getView<RecyclerView>(R.id.fxCourses).adapter
            as? ViewBindingQuickAdapter<*, EntranceFoundationCourseItem>)?.setList(list)
    }

    /**
     * Runs once per holder, before any convert call for it. Reading courseAdapter here builds a
     * new adapter each time, so two holders never share one course list.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<RecyclerView>(R.id.fxCourses).apply {
            setHasFixedSize(true)
            adapter = courseAdapter
        }
    }

    override val itemViewType: Int
        get() {
        return 1003
    }
}
