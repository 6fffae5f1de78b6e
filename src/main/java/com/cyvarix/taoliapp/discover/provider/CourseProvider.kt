/*
 * Shows the titled course row and reports course exposure. Holder creation wires the lazily built
 * CourseAdapter into the RecyclerView, keeps its layout manager, and registers a stat listener
 * that runs statCourseVisible. That check walks visible positions, maps them to data indices, and
 * reports each course with a non-blank id to DiscoverStat. A full bind sets the title and the
 * list. A bind with payload 1 reloads the list, clears the recorded visible items and re-runs the
 * check.
 */
package com.cyvarix.taoliapp.discover.provider

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.discover.DiscoverStat
import com.cyvarix.taoliapp.discover.DiscoverWrapper
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.stat.addOnStatListener
import com.cyvarix.taoliapp.fx.stat.statVisible

class CourseProvider(itemClickListener: OnItemClickListener) :
    BaseItemProvider<DiscoverWrapper>() {

    private val adapter by lazy {
        CourseAdapter().apply {
            setOnItemClickListener(itemClickListener)
        }
    }
    /**
     * Taken from the most recently created holder's RecyclerView and null until one exists.
     */
    private var courseLayoutManager: RecyclerView.LayoutManager? = null

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val recyclerView = viewHolder.getView<RecyclerView>(R.id.discoverCourses)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        courseLayoutManager = recyclerView.layoutManager

        // 统计exposure
        recyclerView.addOnStatListener {
            statCourseVisible()
        }
    }

    fun statCourseVisible() {
        val methodTag = "statDiscoverVisible"
        courseLayoutManager.statVisible(methodTag) { position, _ ->
            val courseDataPosition = position - adapter.headerLayoutCount
            if (courseDataPosition < 0 || courseDataPosition > adapter.data.size) {
                "statEvent#$methodTag: header view or out of range, ignore".logd()
                return@statVisible
            }

            adapter.getItemOrNull(courseDataPosition)?.apply {
                // Courses with a blank id are not reported.
                id.takeIf { courseId -> courseId.isNotBlank() }?.also { courseId ->
                    "statEvent#$methodTag: 触发课程曝光统计 -> $name".logd()
                    DiscoverStat.itemVisible(courseId, true)
                }
            }
        }
    }


    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper) {
        helper.setText(R.id.discoverCourseTitle, item.coursesWrapper.title)
        adapter.setList(item.coursesWrapper.courses)
    }

    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper, payloads: List<Any>) {
        payloads.forEach {
            if (it == 1) {
                // refresh
                adapter.setList(item.coursesWrapper.courses)
                // Posting defers the clearing and the recount until the current main-thread work
                // has finished, after the new list was set.
                helper.itemView.post {
                    DiscoverStat.clearVisibleItems(true)
                    statCourseVisible()
                }
            }
        }
    }

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.discover_item_course

}
