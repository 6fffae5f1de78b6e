/*
 * Provides the composite list row for view type 2: a title, a horizontal strip of level tabs, and
 * a ViewPager2 whose pages are built by CompositeCoursePagerAdapter. The tab strip and the pager
 * both receive the same abilityCourses list, so tab index i matches page i. Swiping is disabled,
 * so selecting a tab is what moves the pager. After the pager moves, onTabSelectedListener is told
 * the old and new indexes.
 */
package com.cyvarix.taoliapp.course.main.provider

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.course.main.provider.BaseCourseProvider

class CompositeCourseProvider(
    listener: OnItemClickListener? = null
) : BaseCourseProvider<CourseGroupEntity>(listener) {

    /**
     * Null means tab changes are not reported outside this provider, and the value is read again
     * at each selection.
     */
    var onTabSelectedListener: ((lastSelected: Int, currSelected: Int) -> Unit)? = null

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.course_main_item_provider_composite

    override fun convert(helper: BaseViewHolder, item: CourseGroupEntity) {
        LogHelper.logDebug("convert: helper=${helper}, item=$item", "CompositeCourseProvider")
        // onCreateViewHolder always builds a CompositeCourseViewHolder, so this check passes for
        // holders made by this provider.
        if (helper is CompositeCourseViewHolder) {
            helper.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return CompositeCourseViewHolder(parent.getItemView(layoutId))
    }


    inner class CompositeCourseViewHolder(view: View) : BaseViewHolder(view) {
        private val levelAdapter: CompositeLevelAdapter
        private val viewPager: ViewPager2
        private var pagerAdapter: CompositeCoursePagerAdapter

        init {
            levelAdapter = CompositeLevelAdapter().apply {
                selectionListener = ::onTabSelected
            }

            viewPager = getView(R.id.viewPager)

            val levelRecyclerView = getView<RecyclerView>(R.id.levelRecyclerView)
            levelRecyclerView.adapter = levelAdapter
            levelRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            // The pager adapter gets the listener value held when this holder is created, so a
            // later change to itemItemClickListener does not reach existing holders.
            pagerAdapter = CompositeCoursePagerAdapter(itemItemClickListener)
            viewPager.adapter = pagerAdapter

            // 禁用 ViewPager2 的手动滑动
            viewPager.isUserInputEnabled = false
        }

        fun bind(item: CourseGroupEntity) {
            setText(R.id.tvTitle, item.nameCompat)

            levelAdapter.setList(item.abilityCourses)
            pagerAdapter.setList(item.abilityCourses)
        }

        private fun onTabSelected(lastSelected: Int, currSelected: Int) {
            LogHelper.logDebug("onTabSelected: lastSelected=$lastSelected, currSelected=$currSelected", "CompositeCourseProvider")

            // The pager moves before the outer listener runs, so the listener sees the new page
            // already selected.
            viewPager.currentItem = currSelected
            onTabSelectedListener?.invoke(lastSelected, currSelected)
        }
    }

}
