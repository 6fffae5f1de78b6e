/*
 * Binds a home entrance row that shows a recommended column's name above a nested RecyclerView of
 * its courses. Each holder gets its own nested adapter when it is created, and each bind passes
 * the item's course list to that adapter. Each course shows a cover, a name and one line of text.
 * That line is the total lesson count by default, or the current study position for two type
 * values when a lesson has been studied. Clicks on a course go to the constructor's listener.
 */
package com.cyvarix.taoliapp.home.main.entrance.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.HomeMainEntranceItemRcmdLandscapeCourseBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import com.cyvarix.taoliapp.home.main.entrance.EntranceRcmdCourseItem
import image.ImageLoader
import home.entrance.provider.BaseEntranceProvider

class EntranceRcmdLandscapeColumnProvider(
    itemClickListener: OnItemClickListener
) : BaseEntranceProvider<EntranceItem>(itemClickListener) {

    /**
     * Each read builds a new adapter, so every holder from this provider shows its own list.
     */
    private val courseAdapter get() = run {
        object : ViewBindingQuickAdapter<HomeMainEntranceItemRcmdLandscapeCourseBinding, EntranceRcmdCourseItem>() {
            override fun getBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> HomeMainEntranceItemRcmdLandscapeCourseBinding {
                return HomeMainEntranceItemRcmdLandscapeCourseBinding::inflate
            }

            override fun convert(
                holder: ViewBindingViewHolder<HomeMainEntranceItemRcmdLandscapeCourseBinding>,
                item: EntranceRcmdCourseItem
            ) {
                ImageLoader.with(context)
                    .load(item.coverUrl)
                    .into(holder.binding.rcmdLandscapeCourseCover)
                holder.binding.rcmdLandscapeCourseName.text = item.name

                // Default text. For example, totalLessonCount 12 gives "12 Lessons". It stays this
                // way for every other type value and whenever no studied lesson qualifies.
                var remainText = item.totalLessonCount.toString() + " Lessons"

                // 有学习记录时显示当前学习进度
                if (item.type == 159) {
                    // Both checks must pass. For example, with unit 2 and lesson 3 the text
                    // becomes "Unit2 - Lesson3". If currStudyLessonNum is 0, the lesson-count text
                    // stays even when hasStudyLesson is true.
                    if (item.hasStudyLesson && item.currStudyLessonNum > 0) {
                        remainText = "Unit${item.currStudyUnitNum} - Lesson${item.currStudyLessonNum}"
                    }
                } else if (item.type == 334) {
                    if (item.hasStudyLesson && item.currStudyLessonNum > 0) {
                        // Uses a different form from the branch above, with no unit. For example,
                        // lesson 4 named "Greetings" gives "Lesson4 Greetings".
                        remainText = "Lesson${item.currStudyLessonNum} ${item.currStudyLessonName}"
                    }
                }

                holder.binding.rcmdLandscapeLessonCount2.text = remainText
            }
        }.apply {
            // A click on a nested course reaches the outer listener with this nested adapter and
            // the course's position in it.
            setOnItemClickListener(clickListener)
        }
    }

    override val layoutId: Int
        get() {
        return R.layout.home_main_entrance_item_rcmd_landscape_column
    }

    /**
     * Depends on onViewHolderCreated having set the nested adapter. If the cast fails, the list is
     * not touched. The course list is passed through as it is, so it may be null when the column
     * or its list is missing.
     */
    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        // A blank or missing column name clears the view's earlier text.
        helper.setText(R.id.rcmdLandscapeColumnName, item.rcmdColumn?.columnName?.takeIf { it.isNotBlank() } ?: "")
        (helper.getView<RecyclerView>(R.id.rcmdLandscapeCourses2).adapter
            as? ViewBindingQuickAdapter<*, EntranceRcmdCourseItem>)?.setList(item.rcmdColumn?.courseList)
    }

    /**
     * Runs once per holder, before it is bound. Reading courseAdapter here creates a new adapter,
     * so holders never share course lists.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<RecyclerView>(R.id.rcmdLandscapeCourses2).apply {
            setHasFixedSize(true)
            adapter = courseAdapter
        }
    }

    override val itemViewType: Int
        get() {
        return 343
    }
}
