/*
 * Supplies the live course section of the course page, a titled block that holds its own vertical
 * list of courses. Each holder builds one LiveCourseAdapter, and bind hands it a group's courses
 * and its expanded flag. The "more" label expands the list and stores that choice on the group, so
 * a rebound holder opens the same way.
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
import com.cyvarix.taoliapp.course.main.provider.BaseCourseProvider

internal class LiveCourseProvider(listener: OnItemClickListener? = null) :
    BaseCourseProvider<CourseGroupEntity>(listener) {

    /**
     * View type 3 marks this section; the micro section uses 1.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.course_main_item_provider_live

    override fun convert(helper: BaseViewHolder, item: CourseGroupEntity) {
        // Only holders made by onCreateViewHolder below are bound; any other holder is left as it
        // is.
        if (helper is LiveCourseViewHolder) {
            helper.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return LiveCourseViewHolder(parent.getItemView(layoutId))
    }

    inner class LiveCourseViewHolder(view: View) : BaseViewHolder(view), View.OnClickListener {

        private val adapter: LiveCourseAdapter

        private var group: CourseGroupEntity? = null

        init {
            val courseAdapter = LiveCourseAdapter()
            // The position passed on is the course's index inside this inner list, not a row of
            // the outer page.
            courseAdapter.setOnItemClickListener { adapter, view, position ->
                // mark the clicked course as a live course before passing the click on
                courseAdapter.data.getOrNull(position)?.type = 3
                // Forwards the click with the inner adapter, so the receiver can read the course
                // from that adapter's data.
                itemItemClickListener?.onItemClick(adapter, view, position)
            }
            this.adapter = courseAdapter

            val recyclerView = getView<RecyclerView>(R.id.recyclerView)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // With a fixed-size list, changes to the inner items do not force the inner list to be
            // measured again.
            recyclerView.setHasFixedSize(true)
            getView<View>(R.id.tvMore).setOnClickListener(this)
        }

        fun bind(group: CourseGroupEntity) {
            this.group = group

            setText(R.id.tvTitle, group.nameCompat)
            // The label hides when the group has five or fewer courses, when courses is null
            // (counted as 0), or when the group is already expanded; 7 courses, not expanded,
            // shows it.
            setGone(R.id.tvMore, group.courses?.size ?: 0 <= 5 || group.isShowAllCourses)

            // Set before setList so the item count that setList refreshes already uses this
            // group's flag.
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
