/*
 * Renders one course plate per row and turns taps into listener calls. The plate list lives inside
 * AllCoursePageAdapter. On each bind, convert first restores the header state shared by all plates
 * on the recycled holder. It then picks a plate-specific view holder by plateType and hands it a
 * callback that forwards the tap to IAllCourseClickListener, adding the plate's moreRoute where
 * the method takes one. A tap on the more link goes instead through onItemMoreClickListener. Both
 * listeners are read only when a tap happens, so they can be set after the list is filled.
 */
package com.teldara.subject.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.bean.AllCourseModule485
import com.teldara.subject.bean.AllCoursePlateSort485
import com.cyvarix.taoliapp.databinding.ItemSubjectAllCourseBinding
import com.teldara.subject.enums.AllCoursePlateType
import com.teldara.subject.ui.viewholder.SubjectBasicCourseViewHolder
import com.teldara.subject.ui.viewholder.SubjectHskCourseViewHolder
import com.teldara.subject.ui.viewholder.SubjectOralCourseViewHolder
import com.teldara.subject.ui.viewholder.SubjectPinyinCourseViewHolder
import com.teldara.subject.ui.viewholder.SubjectWriteCourseViewHolder

class AllCourseChildAdapter : ViewBindingQuickAdapter<ItemSubjectAllCourseBinding, AllCoursePlateSort485>() {

    /**
     * Receives course taps from every plate branch. While it is null, taps are dropped because
     * each call uses a safe call.
     */
    private var onItemClickListener: IAllCourseClickListener? = null
    /**
     * Public so the parent adapter can assign it directly. It gets the tapped view,
     * holder.layoutPosition at tap time and the plate.
     */
    var onItemMoreClickListener: ((View, Int, AllCoursePlateSort485) -> Unit)? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSubjectAllCourseBinding {
        return ItemSubjectAllCourseBinding::inflate
    }

    /**
     * Setter for the private listener; passing null stops forwarding.
     */
    fun setIAllCourseClickListener(onItemClickListener: IAllCourseClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemSubjectAllCourseBinding>, item: AllCoursePlateSort485
    ) {
        // Plate "More" link; only shown for oral plates.
        holder.binding.llRightMore.setDebouncedClickListener { it ->
            onItemMoreClickListener?.invoke(it, holder.layoutPosition, item)
        }

        // Reset the plate-header visibility and the course-list top margin for recycled holders.
        holder.binding.tvTitle.isVisible = true
        holder.binding.rvCourse.isVisible = true
        // Hidden by default so that a holder recycled from an oral plate does not show a stale
        // lesson count. Only the TYPE_1 branch turns it back on.
        holder.binding.llRightMore.isVisible = false
        (holder.binding.rvCourse.layoutParams as ViewGroup.MarginLayoutParams)
            .also { it.topMargin = 15.dpToPx() }.apply {
                // Reassigning layoutParams makes the view pick up the changed top margin. Because
                // this runs on every bind, whatever margin an earlier bind left on the holder is
                // replaced.
                holder.binding.rvCourse.layoutParams = this
            }

        // plateType is matched against the enum entries' type values. Any value not listed here
        // falls to the else branch and is rendered as an HSK plate.
        when (item.plateType) {
            AllCoursePlateType.TYPE_0.type -> {
                SubjectBasicCourseViewHolder(
                    context, holder, item
                ) { model: AllCourseModule485, selected: Boolean ->
                    val moreRoute = item.moreRoute
                    // moreRoute is read from the plate, not from the tapped module, and only when
                    // the tap happens.
                    onItemClickListener?.onHskBasicCourseClick(model, selected, moreRoute)
                }
            }

            AllCoursePlateType.TYPE_1.type -> {
                holder.binding.run {
                    llRightMore.isVisible = true
                    // For example, a plate with timesCount 12 shows "12 Lessons".
                    tvRightMore.text = "${item.timesCount} Lessons"
                }
                // Oral taps pass only the module; no selected flag or moreRoute is forwarded.
                SubjectOralCourseViewHolder(
                    context, holder, item
                ) { model: AllCourseModule485 ->
                    onItemClickListener?.onOralCourseClick(model)
                }
            }

            AllCoursePlateType.TYPE_8.type -> {
                SubjectWriteCourseViewHolder(
                    context, holder, item
                ) { model: AllCourseModule485, selected: Boolean ->
                    onItemClickListener?.onWriteCourseClick(model, selected, item.moreRoute)
                }
            }

            AllCoursePlateType.TYPE_9.type -> {
                SubjectPinyinCourseViewHolder(
                    context, holder, item
                ) { model: AllCourseModule485, selected: Boolean ->
                    onItemClickListener?.onPinyinCourseClick(model, selected, item.moreRoute)
                }
            }

            else -> {
                SubjectHskCourseViewHolder(
                    context, holder, item
                ) { model: AllCourseModule485, selected: Boolean ->
                    onItemClickListener?.onHskCourseClick(model, selected, item.moreRoute)
                }
            }
        }
    }

    /**
     * Implemented by AllCoursePageAdapter, which relays each call to its own listener.
     */
    interface IAllCourseClickListener {
        fun onHskCourseClick(model: AllCourseModule485, selected: Boolean, moreRoute: String?)
        fun onPinyinCourseClick(model: AllCourseModule485, selected: Boolean, moreRoute: String?)
        fun onWriteCourseClick(model: AllCourseModule485, selected: Boolean, moreRoute: String?)
        fun onHskBasicCourseClick(model: AllCourseModule485, selected: Boolean, moreRoute: String?)
        fun onOralCourseClick(model: AllCourseModule485)
    }
}
