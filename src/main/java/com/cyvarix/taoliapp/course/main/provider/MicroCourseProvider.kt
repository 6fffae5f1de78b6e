/*
 * Supplies the micro course section of the course page, a titled block that wraps a vertical list
 * of micro courses. Each holder owns one MicroCourseAdapter, and bind passes it a group's courses
 * and the group's expanded flag. Every inner list made by this provider shares one recycled view
 * pool. The "more" label expands the list and stores that choice on the group.
 */
package com.cyvarix.taoliapp.course.main.provider

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.course.main.provider.BaseCourseProvider

internal class MicroCourseProvider(listener: OnItemClickListener? = null) :
    BaseCourseProvider<CourseGroupEntity>(listener) {

    /**
     * Shared by the inner lists of every holder this provider makes, so course rows scrolled out
     * of one group can be reused in another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * View type 1 marks this section; the live section uses 3.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.course_main_item_provider_micro

    override fun convert(helper: BaseViewHolder, item: CourseGroupEntity) {
        // Only holders made by onCreateViewHolder below are bound; any other holder is left as it
        // is.
        if (helper is NormalCourseViewHolder) {
            helper.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return NormalCourseViewHolder(parent.getItemView(layoutId))
    }

    inner class NormalCourseViewHolder(view: View) : BaseViewHolder(view), View.OnClickListener {

        private val adapter: MicroCourseAdapter

        private var group: CourseGroupEntity? = null

        init {
            val courseAdapter = MicroCourseAdapter()
            // The position passed on is the course's index inside this inner list, not a row of
            // the outer page.
            courseAdapter.setOnItemClickListener { adapter, view, position ->
                // mark the clicked course as a micro course before passing the click on
                courseAdapter.data.getOrNull(position)?.type = 1
                // Forwards the click with the inner adapter, so the receiver can read the tagged
                // course from that adapter's data.
                itemItemClickListener?.onItemClick(adapter, view, position)
            }
            this.adapter = courseAdapter
            val recyclerView = getView<RecyclerView>(R.id.recyclerView)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // Must be set before the list creates rows so it draws from the shared pool.
            recyclerView.setRecycledViewPool(recycledViewPool)
            recyclerView.setHasFixedSize(true)

            getView<View>(R.id.tvMore).setOnClickListener(this)
        }

        fun bind(group: CourseGroupEntity) {
            this.group = group

            setText(R.id.tvTitle, group.nameCompat)
            // A null course list is counted as 0, which hides the "more" label.
            val courseSize = group.courses?.size ?: 0
            LogHelper.logDebug(
                "convert: name=${group.nameCompat}, size=$courseSize, showAllCourse=${group.isShowAllCourses}",
                "NormalCourseViewHolder"
            )
            // Example: 8 courses in a collapsed group show the label; 5 courses, or an expanded
            // group, hide it.
            setGone(R.id.tvMore, courseSize <= 5 || group.isShowAllCourses)

            // Set before setList so the count that setList refreshes already reflects this group's
            // flag.
            adapter.showAllItems = group.isShowAllCourses
            adapter.setList(group.courses)
        }

        override fun onClick(v: View?) {
            // The flag is stored on the group so the expanded state survives when this holder is
            // rebound to it later.
            group?.isShowAllCourses = true
            adapter.showAllItems = true
            setGone(R.id.tvMore, true)
        }
    }
}
