package com.cyvarix.taoliapp.home.main.entrance.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import home.entrance.provider.BaseEntranceProvider

/**
 * Shows a stroke course title with a nested lesson list; item view type 342 must stay unique among
 * sibling providers.
 */
class EntranceStrokeCourseProvider(
    itemClickListener: OnItemClickListener
) : BaseEntranceProvider<EntranceItem>(itemClickListener) {

    override val itemViewType: Int get() = 342

    override val layoutId: Int get() = R.layout.home_main_entrance_item_stroke_course

    /**
     * A single lesson adapter is shared across all rows bound by this provider, so the last bound
     * item's lessons are what every attached list shows.
     */
    private val lessonAdapter: StrokeLessonAdapter by lazy { createLessonAdapter(itemClickListener) }

    private fun createLessonAdapter(itemClickListener: OnItemClickListener): StrokeLessonAdapter {
        return StrokeLessonAdapter().apply {
            setOnItemClickListener(itemClickListener)
        }
    }

    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        item.strokeCourse?.let {
            // A blank or missing course name leaves the previous title in place on a recycled row.
            it.name.takeUnless { it.isBlank() }?.let { courseName ->
                helper.setText(R.id.strokeCourseName, courseName)
            }
        }

        val lessons = item.strokeCourse?.lessons ?: emptyList()
        lessonAdapter.setList(lessons)
        // The nested list is hidden when there are no lessons, including when the stroke course is
        // null.
        helper.setGone(R.id.strokeLessons2, lessons.isEmpty())
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The shared adapter is attached only when the holder is created; convert only swaps its
        // data.
        viewHolder.getView<RecyclerView>(R.id.strokeLessons2).apply {
            setHasFixedSize(true)
            adapter = lessonAdapter
        }
    }
}
