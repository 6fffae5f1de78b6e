/*
 * Shows one page per course group, and each page holds its own horizontal list of courses bound by
 * CompositeCourseAdapter. Each page's holder sets a clicked course's type to 2 before passing the
 * click to the outer itemClickListener. Whenever its scroll stat listener fires, the holder
 * reports the visible courses to CoursePageTracker.
 */
package com.cyvarix.taoliapp.course.main.provider

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.main.CoursePageTracker
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.feat.stat.addScrollStatListener
import com.cyvarix.taoliapp.feat.stat.reportRecyclerViewItems
import com.cyvarix.taoliapp.fx.common.util.LogHelper

class CompositeCoursePagerAdapter(
    var itemClickListener: OnItemClickListener? = null
) : BaseQuickAdapter<CourseGroupEntity, CompositeCoursePagerAdapter.CompositeCoursePagerViewHolder>(
    R.layout.course_main_item_composite_pager
) {

    override fun convert(holder: CompositeCoursePagerViewHolder, item: CourseGroupEntity) {
        holder.bind(item)
    }

    inner class CompositeCoursePagerViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val recyclerView: RecyclerView
        val adapter = CompositeCourseAdapter()
        private val viewPool: RecyclerView.RecycledViewPool

        init {
            recyclerView = itemView.requireViewById(R.id.recyclerView)
            // The click is forwarded with the inner adapter and with the position inside this
            // page's course list, not the page position.
            adapter.setOnItemClickListener { adapter, view, position ->
                this.adapter.data.getOrNull(position)?.apply {
                    type = 2
                }
                // itemClickListener is read at click time, so a listener assigned after the holder
                // is created still receives clicks.
                itemClickListener?.onItemClick(adapter, view, position)
            }

            // Each page gets its own pool, so inner course views are not shared between pages.
            viewPool = RecyclerView.RecycledViewPool()


            // 初始化 RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
            recyclerView.setRecycledViewPool(viewPool)

            // 添加滚动监听器
            recyclerView.addScrollStatListener {
                attachVisibilityStat(this)
            }
        }

        fun bind(item: CourseGroupEntity) {
            LogHelper.logDebug("convert: position=${bindingAdapterPosition}, item=$item", "CompositeCourseProvider")

            setText(R.id.tvDesc, item.desc)
            // setList replaces the inner courses on each bind, so a recycled page shows only the
            // new group's courses.
            adapter.setList(item.courses)
        }

        // 绑定 RecyclerView 数据变化时的统计逻辑
        private fun attachVisibilityStat(recyclerView: RecyclerView) {
            // getItemOrNull returns null for an index outside the list, so such an index sends
            // nothing, and CoursePageTracker drops ids it has already reported.
            recyclerView.reportRecyclerViewItems("statCourseVisible") { itemIndex, _ ->
                adapter.getItemOrNull(itemIndex)?.also {
                    LogHelper.logDebug("statEvent#statCourseVisible: 【综合】触发课程曝光统计 -> ${it.nameCompat}")
                    CoursePageTracker.trackCourseView(it.idCompat)
                }
            }
        }
    }

}
