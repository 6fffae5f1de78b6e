/*
 * Binds each PlateBean to a row with a title, a nested course list and an optional "more" area,
 * and chooses by plateType which subject holder class fills that list. Course events from the
 * holders go to an optional ChildActionListener. For checks, the event carries the plate's key.
 * Taps on the "more" area go to an optional item-click lambda. Each bind first resets the shared
 * row views to a default state and then lets the matched plate type change them. With no listener
 * set, events are dropped through the null-safe calls.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.cyvarix.taoliapp.databinding.ItemSubjectAllCourseBinding
import com.cyvarix.taoliapp.enums.AllCoursePlateType
import com.cyvarix.taoliapp.fx.common.util.dp
import com.cyvarix.taoliapp.fx.common.util.clickWithDelay
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.ui.viewholder.SubjectBasicCourseViewHolder
import com.cyvarix.taoliapp.ui.viewholder.SubjectHskCourseViewHolder
import com.cyvarix.taoliapp.ui.viewholder.SubjectOralCourseViewHolder
import com.cyvarix.taoliapp.ui.viewholder.SubjectPinyinCourseViewHolder
import com.cyvarix.taoliapp.ui.viewholder.SubjectWriteCourseViewHolder

import model.CourseBean
import model.PlateBean

class AllCourseChildAdapter : ViewBindingQuickAdapter<ItemSubjectAllCourseBinding, PlateBean>() {

    /**
     * Called with the tapped view, the row's layoutPosition and the bound plate. Only the
     * llRightMore area triggers it, so it fires only for rows where that area is made visible.
     */
    private var itemClickListener: ((view: View, position: Int, item: PlateBean) -> Unit)? = null
    /**
     * Receives every course event from the subject holders. It is read when the event happens, not
     * when the row is bound, so a listener set after binding still gets later events.
     */
    private var actionListener: ChildActionListener? = null

    /**
     * The four "checked" callbacks carry the plate key so the receiver can tell which plate a
     * course belongs to. The oral callback is a plain selection with no checked flag or key.
     */
    interface ChildActionListener {
        fun onBasicCourseChecked(courseBean: CourseBean, checked: Boolean, plateKey: String?)
        fun onOralCourseSelected(courseBean: CourseBean)
        fun onWriteCourseChecked(courseBean: CourseBean, checked: Boolean, plateKey: String?)
        fun onPinyinCourseChecked(courseBean: CourseBean, checked: Boolean, plateKey: String?)
        fun onHskCourseChecked(courseBean: CourseBean, checked: Boolean, plateKey: String?)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemSubjectAllCourseBinding {
        return ItemSubjectAllCourseBinding::inflate
    }

    fun setItemClickListener(listener: ((view: View, position: Int, item: PlateBean) -> Unit)?) {
        this.itemClickListener = listener
    }

    fun getItemClickListener(): ((view: View, position: Int, item: PlateBean) -> Unit)? {
        return itemClickListener
    }

    fun setActionListener(listener: ChildActionListener?) {
        this.actionListener = listener
    }

    override fun convert(
        viewHolder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>,
        item: PlateBean,
    ) {
        // Both the listener field and layoutPosition are read inside the click lambda at tap time.
        // A row that has moved since binding therefore reports its current position.
        viewHolder.binding.llRightMore.clickWithDelay {
            itemClickListener?.invoke(
                it,
                viewHolder.layoutPosition,
                item
            )
        }

        // Rows are recycled, so these defaults undo whatever an earlier plate type set. Without
        // the reset, a row last used for a TYPE_1 plate would keep its "more" area when rebound to
        // another type.
        viewHolder.binding.tvTitle.isVisible = true
        viewHolder.binding.rvCourse.isVisible = true
        viewHolder.binding.llRightMore.isVisible = false
        // Every plate type gets the same 15dp gap above the course list.
        viewHolder.binding.rvCourse.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = 15.dp
        }

        // plateType is compared with each enum entry's type value. Any value other than those of
        // TYPE_0, TYPE_1, TYPE_8 or TYPE_9 falls through to the HSK holder in the else branch.
        when (item.plateType) {
            AllCoursePlateType.TYPE_0.type -> {
                // The holder instance is not stored here. Each checked event is forwarded together
                // with this plate's key.
                SubjectBasicCourseViewHolder(
                    context = context,
                    viewHolder = viewHolder,
                    item = item,
                    onCourseChecked = { courseBean, checked ->
                        actionListener?.onBasicCourseChecked(
                            courseBean = courseBean,
                            checked = checked,
                            plateKey = item.key
                        )
                    },
                )
            }

            AllCoursePlateType.TYPE_1.type -> {
                // Only this plate type shows the "more" area, so only its rows can fire
                // itemClickListener.
                viewHolder.binding.llRightMore.isVisible = true
                // For example, a lessonCount of 12 gives the text "12 Lessons".
                viewHolder.binding.tvRightMore.text = "${item.lessonCount} Lessons"

                // The oral holder reports clicks rather than checks, so no checked flag or plate
                // key is passed on.
                SubjectOralCourseViewHolder(
                    context = context,
                    viewHolder = viewHolder,
                    item = item,
                    onCourseClicked = { courseBean ->
                        actionListener?.onOralCourseSelected(courseBean)
                    },
                )
            }

            AllCoursePlateType.TYPE_8.type -> {
                SubjectWriteCourseViewHolder(
                    context = context,
                    viewHolder = viewHolder,
                    item = item,
                    onCourseChecked = { courseBean, checked ->
                        actionListener?.onWriteCourseChecked(
                            courseBean = courseBean,
                            checked = checked,
                            plateKey = item.key
                        )
                    },
                )
            }

            AllCoursePlateType.TYPE_9.type -> {
                SubjectPinyinCourseViewHolder(
                    context = context,
                    viewHolder = viewHolder,
                    item = item,
                    onCourseChecked = { courseBean, checked ->
                        actionListener?.onPinyinCourseChecked(
                            courseBean = courseBean,
                            checked = checked,
                            plateKey = item.key
                        )
                    },
                )
            }

            else -> {
                // This catches every plate type not matched above and reports through
                // onHskCourseChecked.
                SubjectHskCourseViewHolder(
                    context = context,
                    viewHolder = viewHolder,
                    item = item,
                    onCourseChecked = { courseBean, checked ->
                        actionListener?.onHskCourseChecked(
                            courseBean = courseBean,
                            checked = checked,
                            plateKey = item.key,
                        )
                    },
                )
            }
        }
    }
}
