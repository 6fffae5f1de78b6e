/*
 * Binds each PageBean to a page that holds an empty-state view and a nested list of the page's
 * plates. Every bind builds a fresh AllCourseChildAdapter with its own layout manager and spacing.
 * The page adapter then registers itself as that child's ChildActionListener. Each child course
 * event is passed unchanged to this adapter's PageActionListener. The page adapter also adds
 * onPlateCourseChecked, which fires when the "more" area of a TYPE_1 plate is tapped. The page
 * listener is read when each event happens, so it can be set before or after binding.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvarix.taoliapp.databinding.ItemPageSubjectAllCourseBinding
import com.cyvarix.taoliapp.enums.AllCoursePlateType
import com.cyvarix.taoliapp.enums.StudyCourseType
import com.cyvarix.taoliapp.fx.common.util.dp
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations

import model.CourseBean
import model.PageBean
import model.PlateBean

class AllCoursePageAdapter : ViewBindingQuickAdapter<ItemPageSubjectAllCourseBinding, PageBean>(),
    AllCourseChildAdapter.ChildActionListener {

    /**
     * This is the only outward sink for both forwarded child events and plate taps. When it is
     * null, all of them are dropped.
     */
    private var actionListener: PageActionListener? = null

    interface PageActionListener {
        fun onBasicCourseChecked(courseBean: CourseBean, checked: Boolean, plateKey: String?)
        fun onOralCourseSelected(courseBean: CourseBean)
        fun onWriteCourseChecked(courseBean: CourseBean, checked: Boolean, plateKey: String?)
        fun onPinyinCourseChecked(courseBean: CourseBean, checked: Boolean, plateKey: String?)
        fun onHskCourseChecked(courseBean: CourseBean, checked: Boolean, plateKey: String?)
        /**
         * This fires only from the "more" area of a TYPE_1 plate and carries that plate's first
         * course.
         */
        fun onPlateCourseChecked(plate: PlateBean, courseBean: CourseBean, checked: Boolean)
    }

    /**
     * Each override below relays one child callback with the same arguments.
     */
    override fun onBasicCourseChecked(courseBean: CourseBean, checked: Boolean, plateKey: String?) {
        actionListener?.onBasicCourseChecked(courseBean, checked, plateKey)
    }

    override fun onOralCourseSelected(courseBean: CourseBean) {
        actionListener?.onOralCourseSelected(courseBean)
    }

    override fun onWriteCourseChecked(courseBean: CourseBean, checked: Boolean, plateKey: String?) {
        actionListener?.onWriteCourseChecked(courseBean, checked, plateKey)
    }

    override fun onPinyinCourseChecked(
        courseBean: CourseBean,
        checked: Boolean,
        plateKey: String?,
    ) {
        actionListener?.onPinyinCourseChecked(courseBean, checked, plateKey)
    }

    override fun onHskCourseChecked(courseBean: CourseBean, checked: Boolean, plateKey: String?) {
        actionListener?.onHskCourseChecked(courseBean, checked, plateKey)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemPageSubjectAllCourseBinding {
        return ItemPageSubjectAllCourseBinding::inflate
    }

    override fun convert(
        viewHolder: ViewBindingViewHolder<ItemPageSubjectAllCourseBinding>,
        item: PageBean,
    ) {
        // A new child adapter and layout manager are created on every bind. Any adapter from an
        // earlier bind of this recycled page is replaced, not reused.
        val allCourseChildAdapter = AllCourseChildAdapter()
        viewHolder.binding.rvAllCourse.layoutManager = LinearLayoutManager(
            viewHolder.binding.rvAllCourse.context
        )
        viewHolder.binding.rvAllCourse.adapter = allCourseChildAdapter
        allCourseChildAdapter.setList(item.plates)

        // A null or empty plates list hides the list and shows the empty layout. Any non-empty
        // list does the reverse.
        val hasData = item.plates.isNullOrEmpty().not()
        viewHolder.binding.layoutEmpty.root.isVisible = hasData.not()
        viewHolder.binding.rvAllCourse.isVisible = hasData

        // Decorations are cleared first so that rebinding a recycled page does not stack a second
        // set of spacing on top of the first.
        viewHolder.binding.rvAllCourse.removeAllItemDecorations()
        viewHolder.binding.rvAllCourse.addItemDecoration(
            LinearSpacingItemDecoration(
                verticalSpacing = 12.dp,
                horizontalSpacing = 24.dp,
                endSpacing = 16.dp,
            )
        )

        // Only TYPE_1 plates with at least one course react to the tap, and only the first course
        // is sent. For example, if courses[0].studyType equals StudyCourseType.TYPE_2.type,
        // checked is true; any other studyType gives false. A null or empty course list sends
        // nothing.
        allCourseChildAdapter.setItemClickListener { view, position, itemBean ->
            if (itemBean.plateType == AllCoursePlateType.TYPE_1.type) {
                itemBean.courses?.takeIf {
                    it.isNotEmpty()
                }?.let { dairyList ->
                    actionListener?.onPlateCourseChecked(
                        plate = itemBean,
                        courseBean = dairyList[0],
                        checked = dairyList[0].studyType == StudyCourseType.TYPE_2.type,
                    )
                }
            }
        }

        // Child course events now go through this adapter's overrides to actionListener.
        allCourseChildAdapter.setActionListener(this)
    }

    fun setActionListener(listener: PageActionListener?) {
        this.actionListener = listener
    }
}
