/*
 * Binds a row holding a stroke course title and a horizontal list of its lessons, each drawn by
 * StrokeLessonAdapter. convert reaches the adapter by casting the RecyclerView's adapter, so
 * onViewHolderCreated must have attached it first. Taps on lesson items reach the same listener
 * the provider was built with.
 */
package com.cyvarix.taoliapp.home.main.entrance.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import home.entrance.provider.BaseEntranceProvider

class EntranceStrokeCourseProvider(
    itemClickListener: OnItemClickListener
) : BaseEntranceProvider<EntranceItem>(itemClickListener) {

    override val itemViewType: Int get() = 342

    override val layoutId: Int get() = R.layout.home_main_entrance_item_stroke_course

    /**
     * Taps on a lesson call the listener with this StrokeLessonAdapter as the adapter argument.
     */
    private fun createLessonAdapter(itemClickListener: OnItemClickListener): StrokeLessonAdapter {
        return StrokeLessonAdapter().apply {
            setOnItemClickListener(itemClickListener)
        }
    }

    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        // The fixed title is set first, so the optional name below only has to override it.
        helper.setText(R.id.strokeCourseName, R.string.home_main_entrance_course_stroke)
        item.strokeCourse?.let {
            // A blank or missing course name shows the column's default title on a recycled row.
            it.name.takeUnless { it.isBlank() }?.let { courseName ->
                helper.setText(R.id.strokeCourseName, courseName)
            }
        }

        // A null course and a null lesson list both become an empty list. That clears the adapter
        // and, through setGone with true, hides the RecyclerView entirely.
        val lessons = item.strokeCourse?.lessons ?: emptyList()
        (helper.getView<RecyclerView>(R.id.strokeLessons2).adapter as? StrokeLessonAdapter)?.setList(lessons)
        helper.setGone(R.id.strokeLessons2, lessons.isEmpty())
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Each holder gets its own adapter when it is created; convert only swaps its
        // data.
        viewHolder.getView<RecyclerView>(R.id.strokeLessons2).apply {
            setHasFixedSize(true)
            adapter = createLessonAdapter(clickListener)
        }
    }
}
