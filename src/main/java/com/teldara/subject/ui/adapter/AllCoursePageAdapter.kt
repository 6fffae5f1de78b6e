/*
 * Shows one page per course label, and each page holds a vertical list of plates rendered by
 * AllCourseChildAdapter. The page adapter registers itself as the click listener of every child
 * adapter it creates. It forwards each course tap unchanged to its own
 * IAllCourseModulesClickListener. It handles the child's more-link taps itself, turning a tap on
 * an oral plate into onOralCourseRightMoreClick with that plate's first module.
 */
package com.teldara.subject.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.teldara.subject.bean.AllCourseLabelModule485
import com.teldara.subject.bean.AllCourseModule485
import com.teldara.subject.bean.AllCoursePlateSort485
import com.cyvarix.taoliapp.databinding.ItemPageSubjectAllCourseBinding
import com.teldara.subject.enums.AllCoursePlateType
import com.teldara.subject.enums.StudyCourseType

/**
 * Acts as the relay between the child's IAllCourseClickListener and the outer listener, so outer
 * code only has to listen in one place.
 */
class AllCoursePageAdapter : ViewBindingQuickAdapter<ItemPageSubjectAllCourseBinding, AllCourseLabelModule485>(),
    AllCourseChildAdapter.IAllCourseClickListener {

    /**
     * Outer listener; when it is null, forwarded course taps and more-link taps are all ignored.
     */
    private var onItemClickListener: IAllCourseModulesClickListener? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemPageSubjectAllCourseBinding {
        return ItemPageSubjectAllCourseBinding::inflate
    }

    fun setItemAllCourseModulesClickListener(onItemClickListener: IAllCourseModulesClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * This and the four overrides below pass their arguments on unchanged.
     */
    override fun onHskCourseClick(model: AllCourseModule485, selected: Boolean, moreRoute: String?) {
        onItemClickListener?.onHskCourseClick(model, selected, moreRoute)
    }

    override fun onPinyinCourseClick(model: AllCourseModule485, selected: Boolean, moreRoute: String?) {
        onItemClickListener?.onPinyinCourseClick(model, selected, moreRoute)
    }

    override fun onWriteCourseClick(model: AllCourseModule485, selected: Boolean, moreRoute: String?) {
        onItemClickListener?.onWriteCourseClick(model, selected, moreRoute)
    }

    override fun onHskBasicCourseClick(model: AllCourseModule485, selected: Boolean, moreRoute: String?) {
        onItemClickListener?.onHskBasicCourseClick(model, selected, moreRoute)
    }

    override fun onOralCourseClick(model: AllCourseModule485) {
        onItemClickListener?.onOralCourseClick(model)
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemPageSubjectAllCourseBinding>,
        item: AllCourseLabelModule485
    ) {
        // A new child adapter is created on every bind, so no plate list or listener survives from
        // the row this holder showed before.
        val childAdapter = AllCourseChildAdapter()
        holder.binding.rvAllCourse.layoutManager = LinearLayoutManager(holder.binding.rvAllCourse.context)
        holder.binding.rvAllCourse.adapter = childAdapter
        childAdapter.setList(item.plateSort)
        // Decorations are cleared first because the RecyclerView is reused across binds; without
        // this, each rebind would stack another spacing decoration.
        holder.binding.rvAllCourse.removeAllItemDecorations()
        holder.binding.rvAllCourse.addItemDecoration(LinearSpacingItemDecoration(12.dpToPx(), 24.dpToPx(), 16.dpToPx()))

        // Only TYPE_1 plates with at least one module react to a more-link tap, and the first
        // module is sent. selected is true when that module's type equals StudyCourseType.TYPE_2's
        // type. For example, a first module of type TYPE_2 gives true, and any other type gives
        // false.
        childAdapter.onItemMoreClickListener = { v, position, sort ->
            if (sort.plateType == AllCoursePlateType.TYPE_1.type && sort.courseModules.isNullOrEmpty().not()) {
                onItemClickListener?.let { listener ->
                    val model1 = sort.courseModules?.get(0) as AllCourseModule485
                    listener.onOralCourseRightMoreClick(sort,
                        model1,
                        model1.type == StudyCourseType.TYPE_2.type)
                }
            }
        }
        // Registering this adapter routes every course tap from the child back through the
        // forwarding overrides above.
        childAdapter.setIAllCourseClickListener(this@AllCoursePageAdapter)
    }

    /**
     * Holds the same five course callbacks as the child's interface, plus the oral more-link
     * callback that only this adapter raises.
     */
    interface IAllCourseModulesClickListener {
        fun onHskCourseClick(model: AllCourseModule485, selected: Boolean, moreRoute: String?)
        fun onPinyinCourseClick(model: AllCourseModule485, selected: Boolean, moreRoute: String?)
        fun onWriteCourseClick(model: AllCourseModule485, selected: Boolean, moreRoute: String?)
        fun onHskBasicCourseClick(model: AllCourseModule485, selected: Boolean, moreRoute: String?)
        fun onOralCourseClick(model: AllCourseModule485)
        fun onOralCourseRightMoreClick(sort: AllCoursePlateSort485, model: AllCourseModule485, selected: Boolean)
    }
}
